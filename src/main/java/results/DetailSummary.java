/*
 * Immutable record of fourteen strings: the person's names, gender, address parts, a number,
 * issue, expiry and birth dates, and country. These are the same fields app.media.AppDetails holds
 * mutably, and the dates are kept as given strings, not parsed.
 */
package results;

public class DetailSummary {
    public final String type;
    public final String givenName;
    public final String middleName;
    public final String familyName;
    public final String gender;
    public final String street;
    public final String city;
    public final String region;
    public final String postalCode;
    public final String number;
    public final String issueDate;
    public final String expiryDate;
    public final String birthDate;
    public final String country;

    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile; keep this
     * order: type, names, gender, address, number, dates, country.
     */
    public DetailSummary(String type, String givenName, String middleName, String familyName, String gender,
            String street, String city, String region, String postalCode, String number, String issueDate,
            String expiryDate, String birthDate, String country) {
        this.type = type;
        this.givenName = givenName;
        this.middleName = middleName;
        this.familyName = familyName;
        this.gender = gender;
        this.street = street;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.number = number;
        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
        this.birthDate = birthDate;
        this.country = country;
    }
}

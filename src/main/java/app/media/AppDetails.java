/*
 * Plain mutable holder of a person's names, gender, address, a number, dates and country; every
 * field is a String that stays null until assigned.
 */
package app.media;

public class AppDetails {
    public String type;
    public String givenName;
    public String middleName;
    public String familyName;
    public String gender;
    public String street;
    public String city;
    public String region;
    public String postalCode;
    public String number;
    public String issueDate;
    public String expiryDate;
    public String birthDate;
    public String country;
}

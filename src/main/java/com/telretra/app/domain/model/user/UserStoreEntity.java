/*
 * Immutable record of a user's first and last name, age, company and email, set once through the
 * constructor and read back through getters.
 */
package com.telretra.app.domain.model.user;

public class UserStoreEntity {

    private final String firstName;
    private final String lastName;
    private final long age;
    private final String company;
    private final String email;

    public UserStoreEntity(String firstName, String lastName, long age, String company, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.age = age;
        this.company = company;
        this.email = email;
    }

    public long getAge() {
        return age;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns an empty string when either name part is null or empty, so "A" with a null or empty
     * last name gives ""; otherwise it joins both with one space, so "A" and "B" give "A B".
     */
    public String getFullName() {
        return (firstName == null || firstName.isEmpty() || lastName == null || lastName.isEmpty())
                ? ""
                : String.format("%s %s", firstName, lastName);
    }

    public String getLastName() {
        return lastName;
    }
}

/*
 * Holds one router's name, login address, username and password, set once in the constructor and
 * afterwards only read through the getters, as the list rows do.
 */
package ixlatra.wifiroutersettings.Model;

/**
 * One router's published default login, as listed in R.array.routersData.
 */
public class Router {

    private final String name, address, username, password;

    public Router(String name, String address, String username, String password) {
        this.name = name;
        this.address = address;
        this.username = username;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

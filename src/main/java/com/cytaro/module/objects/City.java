/*
 * Models a named city with a list of towns, each having a name, zip code and area code. Both types
 * are mutable and Parcelable. City writes its name and then its town list. Each Town in the list
 * is written through its own writeToParcel and rebuilt through Town.CREATOR when the City is read
 * back.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Object that represent a city.
 * Include the district
 */

public class City implements Parcelable {

    String name;
    /**
     * This is the list reference the city was built with or given, not a copy. It stays mutable.
     */
    List<Town> towns;

    public City() {
        name = "";
        // A new city starts with an empty name and an empty ArrayList, so getTowns returns a
        // usable list before any set call.
        towns = new ArrayList<>();
    }

    protected City(Parcel in) {
        name = in.readString();
        towns = new ArrayList<>();
        // readList needs Town's class loader to resolve the class name stored for each element and
        // reach Town.CREATOR. The name must be read first to match the order in writeToParcel.
        in.readList(towns, Town.class.getClassLoader());
    }

    /**
     * Get city name
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Set city name
     * @param name String
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set towns
     * @param towns List of Town objects
     */
    public void setTowns(List<Town> towns) {
        // This stores the caller's list itself, so later changes the caller makes to that list
        // show up in this city.
        this.towns = towns;
    }

    /**
     * Get towns
     * @return List of Town objects
     */
    public List<Town> getTowns() {
        // This returns the internal list, so adding or removing towns through it changes the city
        // directly.
        return towns;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeList records each Town's class name and then calls its writeToParcel. This is why
        // the City constructor passes Town's class loader.
        dest.writeList(towns);
    }

    /**
     * This is a nested, mutable holder for one town. Its Parcel order is name, zipCode, then
     * areaCode.
     */
    public static class Town implements Parcelable {

        String name;
        String zipCode;
        String areaCode;

        public Town() {
            name = "";
            zipCode = "";
            areaCode = "";
        }

        protected Town(Parcel in) {
            name = in.readString();
            zipCode = in.readString();
            // The three reads must follow the same order as writeToParcel below, or zipCode and
            // areaCode would swap.
            areaCode = in.readString();
        }

        /**
         * This must be named CREATOR so readList in City can rebuild each Town by reflection.
         */
        public static final Creator<Town> CREATOR = new Creator<Town>() {
            @Override
            public Town createFromParcel(Parcel in) {
                return new Town(in);
            }

            @Override
            public Town[] newArray(int size) {
                return new Town[size];
            }
        };

        public String getAreaCode() {
            return areaCode;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public String getName() {
            return name;
        }

        public void setAreaCode(String AreaCode) {
            this.areaCode = AreaCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(zipCode);
            dest.writeString(areaCode);
        }
    }
}

/*
 * Holds everything the registration form collects, along with the lookup tables that turn
 * displayed choices into the codes sent to the server. Countries, card types and identity places
 * are parallel name and code arrays matched by index. Cities with their towns drive the city list,
 * the district list and the zip code lookup. toMap flattens the collected values into a map keyed
 * by request field names. The whole object travels through a Parcel, and the write order and the
 * read order must stay identical.
 */
package com.cytaro.cytaro_app.register;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytaro.module.objects.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterData implements Parcelable {

    private String token;
    private String memberAccount;
    private String password;
    private String confirmPassword;
    private String memberName;
    private int birthYear, birthMonth, birthDay;
    private String personId;
    private boolean hasIdPic;
    private int idYear, idMonth, idDay;
    private String idPlace;
    private int idType;
    private String email;
    private String mobile;
    private String nation;
    private String comCity, comDistrict, comZipcode, comAddr;
    /** The key the register data is kept under in a saved state. */
    public static final String TAG = "INTENT_REGISTER_DATA";
    /**
     * countryNames and countryCodes are parallel: selectNation maps the name at index i to the
     * code at the same index.
     */
    private String[] countryNames = {"臺灣"};
    private String[] countryCodes = {"TW"};
    /**
     * The index order sets idType in setIdType: index 0 gives 1, index 1 gives 2, index 2 gives 3.
     */
    private String[] cardTypes = {"初領", "補發", "換證"};
    /**
     * Parallel arrays, supplied only by the public constructor; selectIdPlace pairs a name with
     * the code at the same index, so both need equal length and order.
     */
    private String[] placeNames, placeCodes;

    /**
     * Source for getCityNames, getDistrictNames and the zip code lookup in setComDistrict; each
     * City carries its own list of towns.
     */
    private List<City> cities;
    private List<City.Town> towns;


    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or removing a
     * read on one side only shifts every later value into the wrong field.
     */
    protected RegisterData(Parcel in) {
        token = in.readString();
        hasIdPic = in.readByte() != 0;
        email = in.readString();
        mobile = in.readString();
        cities = new ArrayList<>();
        in.readList(cities, City.class.getClassLoader());
        towns = new ArrayList<>();
        in.readList(towns, City.Town.class.getClassLoader());
        countryNames = in.createStringArray();
        countryCodes = in.createStringArray();
        nation = in.readString();
        cardTypes = in.createStringArray();
        idType = in.readInt();
        placeNames = in.createStringArray();
        placeCodes = in.createStringArray();
        memberAccount = in.readString();
        password = in.readString();
        confirmPassword = in.readString();
        memberName = in.readString();
        personId = in.readString();
        comZipcode = in.readString();
        idPlace = in.readString();
        comCity = in.readString();
        comDistrict = in.readString();
        comAddr = in.readString();
        birthYear = in.readInt();
        birthMonth = in.readInt();
        birthDay = in.readInt();
        idYear = in.readInt();
        idMonth = in.readInt();
        idDay = in.readInt();
    }

    public static final Creator<RegisterData> CREATOR = new Creator<RegisterData>() {
        @Override
        public RegisterData createFromParcel(Parcel source) {
            return new RegisterData(source);
        }

        @Override
        public RegisterData[] newArray(int size) {
            return new RegisterData[size];
        }
    };

    /**
     * Every other field keeps its Java default (null strings, zero ints, false) until a setter
     * runs, apart from the initialized country and card arrays.
     */
    public RegisterData(String[] placeNames, String[] placeCodes) {
        this.placeNames = placeNames;
        this.placeCodes = placeCodes;
    }

    /**
     * Integers are stored boxed, hasIdPic becomes "1" or "0", and the person ID is upper-cased, so
     * "a123" is sent as "A123". personId must be set before this call, or toUpperCase throws
     * NullPointerException. idType is sent as -1 if setIdType matched no card type.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> registerMap = new HashMap<>();

        registerMap.put("MemAcc", memberAccount);
        registerMap.put("MemPd", password);
        registerMap.put("ConfirmMemPd", confirmPassword);
        registerMap.put("MemName", memberName);
        registerMap.put("Birth_Year", birthYear);
        registerMap.put("Birth_Month", birthMonth);
        registerMap.put("Birth_Day", birthDay);
        registerMap.put("MemPersonID", personId.toUpperCase());
        registerMap.put("MemIDPic", hasIdPic?"1":"0");
        registerMap.put("MemIdYear", idYear);
        registerMap.put("MemIdMonth", idMonth);
        registerMap.put("MemIdDay", idDay);
        registerMap.put("MemIdPlace", idPlace);
        registerMap.put("MemIdPlaceFrom", idType);
        registerMap.put("MemNation", nation);
        registerMap.put("MemEmail", email);
        registerMap.put("MemMobile", mobile);
        registerMap.put("ComCity", comCity);
        registerMap.put("ComDistrict", comDistrict);
        registerMap.put("ComZipcode", comZipcode);
        registerMap.put("ComAddr", comAddr);

        return registerMap;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public void setHasIdPic(boolean hasIdPic) {
        this.hasIdPic = hasIdPic;
    }

    public String getEmail() {
        return email;
    }

    public void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }

    public String[] getCountryNames() {
        return countryNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIdYear(int idYear) {
        this.idYear = idYear;
    }

    public void setIdPlace(String idPlace) {
        this.idPlace = idPlace;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    public void setIdMonth(int idMonth) {
        this.idMonth = idMonth;
    }

    /**
     * Returns null while cities is unset, otherwise the city names in list order.
     */
    public String[] getCityNames() {
        if (cities == null)     return null;

        String[] cityNames = new String[cities.size()];
        for (int i=0; i<cities.size(); ++i) {
            cityNames[i] = cities.get(i).getName();
        }
        return cityNames;
    }

    public void setIdDay(int idDay) {
        this.idDay = idDay;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String[] getCardTypes() {
        return cardTypes;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String[] getPlaceNames() {
        return placeNames;
    }

    public String getIdPlace() {
        return idPlace;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getIdType() {
        return idType;
    }

    /**
     * Linear scan: "臺灣" sets nation to "TW". When no name matches, nation keeps its previous
     * value. countryName must be non-null.
     */
    public void selectNation(String countryName) {
        for (int i=0; i<countryNames.length; ++i) {
            if (countryName.equals(countryNames[i])) {
                nation = countryCodes[i];
                break;
            }
        }
    }

    /**
     * Resets only the account, both passwords, the name and the address fields to empty strings;
     * email, mobile, the birth and ID dates, the ID fields, the zip code and nation keep their
     * values.
     */
    public void clear () {
        memberAccount = "";
        password = "";
        confirmPassword = "";
        comAddr = "";
        memberName = "";
        comCity = "";
        comDistrict = "";
    }

    /**
     * Same index pairing as selectNation; an unknown name leaves idPlace unchanged.
     */
    public void selectIdPlace(String placeName) {
        for (int i=0; i<placeNames.length; ++i) {
            if (placeName.equals(placeNames[i])) {
                setIdPlace(placeCodes[i]);
                break;
            }
        }
    }

    /**
     * Compares against cardTypes in order, so "補發" gives 2, and any other text gives -1; type must
     * be non-null.
     */
    public void setIdType(String type) {
        if (type.equals(cardTypes[0])) {
            idType = 1;
        } else if (type.equals(cardTypes[1])) {
            idType = 2;
        } else if (type.equals(cardTypes[2])) {
            idType = 3;
        } else {
            idType = -1;
        }
    }

    public void setComCity(String comCity) {
        this.comCity = comCity;
    }

    /**
     * Needs setComCity and setCities to have run first. It searches each city whose name equals
     * comCity for a town named comDistrict and copies that town's zip code. The break exits only
     * the town loop. When nothing matches, comZipcode keeps its previous value.
     */
    public void setComDistrict(String comDistrict) {
        this.comDistrict = comDistrict;

        for (int i=0; i<cities.size(); ++i) {
            if (comCity.equals(cities.get(i).getName())){
                List<City.Town> towns = cities.get(i).getTowns();
                for (int j=0; j<towns.size(); ++j) {
                    if (towns.get(j).getName().equals(comDistrict)) {
                        comZipcode = towns.get(j).getZipCode();
                        break;
                    }
                }
            }
        }
    }

    public void setComAddr(String comAddr) {
        this.comAddr = comAddr;
    }

    /**
     * Returns the town names of the first city whose name equals name, in list order, or an empty
     * array when no city matches.
     */
    public String[] getDistrictNames(String name) {

        for (int i=0; i<cities.size(); ++i) {
            if (name.equals(cities.get(i).getName())){
                List<City.Town> towns = cities.get(i).getTowns();
                String[] districtNames = new String[towns.size()];
                for (int j = 0; j<districtNames.length; ++j) {
                    districtNames[j] = towns.get(j).getName();
                }
                return districtNames;
            }
        }

        return new String[0];
    }

    /**
     * The write order here defines the Parcel layout that the Parcel constructor reads back field
     * by field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeByte(hasIdPic?(byte)1:(byte)0);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeList(cities);
        dest.writeList(towns);
        dest.writeStringArray(countryNames);
        dest.writeStringArray(countryCodes);
        dest.writeString(nation);
        dest.writeStringArray(cardTypes);
        dest.writeInt(idType);
        dest.writeStringArray(placeNames);
        dest.writeStringArray(placeCodes);
        dest.writeString(memberAccount);
        dest.writeString(password);
        dest.writeString(confirmPassword);
        dest.writeString(memberName);
        dest.writeString(personId);
        dest.writeString(comZipcode);
        dest.writeString(idPlace);
        dest.writeString(comCity);
        dest.writeString(comDistrict);
        dest.writeString(comAddr);
        dest.writeInt(birthYear);
        dest.writeInt(birthMonth);
        dest.writeInt(birthDay);
        dest.writeInt(idYear);
        dest.writeInt(idMonth);
        dest.writeInt(idDay);
    }
}

package com.cytaro.cytaro_app.greendao.gen;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Chat member row of the old greenDAO table USER.
 */
public class User {
    private Long id;
    private String talkRegId;
    private String name;
    private String email;
    private String phone;
    /**
     * level and loginCount are primitives, so they read 0 when unset.
     */
    private int level;
    private String address;
    private String company;
    /**
     * May be null; FriendStatusConverter keeps null as null in both directions.
     */
    private Relationship relation;
    private String nickname;
    private String description;
    private int loginCount;
    private java.util.Date modifyDate;

    public User() {
    }

    /**
     * Arguments follow field declaration order, with several Strings in a row, so a swap still
     * compiles.
     */
    public User(Long id, String talkRegId, String name, String email, String phone, int level, String address, String company, Relationship relation, String nickname, String description, int loginCount, java.util.Date modifyDate) {
        this.id = id;
        this.talkRegId = talkRegId;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.level = level;
        this.address = address;
        this.company = company;
        this.relation = relation;
        this.nickname = nickname;
        this.description = description;
        this.loginCount = loginCount;
        this.modifyDate = modifyDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTalkRegId() {
        return talkRegId;
    }

    public void setTalkRegId(String talkRegId) {
        this.talkRegId = talkRegId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Relationship getRelation() {
        return relation;
    }

    public void setRelation(Relationship relation) {
        this.relation = relation;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public java.util.Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(java.util.Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    /** Relation of the member to the owner of this device; stored as its ordinal. */
    public enum Relationship {
        /**
         * Stored rows hold the ordinal, so add new constants only after the existing ones, and
         * never reorder or remove them.
         */
        UNKNOW
    }

    /** Maps Relationship to the integer stored in the RELATION column and back. */
    public static class FriendStatusConverter implements PropertyConverter<Relationship, Integer> {
        @Override
        public Relationship convertToEntityProperty(Integer databaseValue) {
            // Only integers 0 up to values().length - 1 are readable; any other value throws
            // ArrayIndexOutOfBoundsException, and with UNKNOW alone only 0 works.
            return databaseValue == null ? null : Relationship.values()[databaseValue];
        }

        @Override
        public Integer convertToDatabaseValue(Relationship entityProperty) {
            // Gives the ordinal, so UNKNOW is stored as 0.
            return entityProperty == null ? null : entityProperty.ordinal();
        }
    }

}

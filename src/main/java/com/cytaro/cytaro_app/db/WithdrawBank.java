/*
 * Holds one withdraw-bank record: an int id plus name and value strings. Equality and hashing are
 * value-based over all three fields.
 */
package com.cytaro.cytaro_app.db;

import java.util.Objects;

public final class WithdrawBank {
    private int id;
    private String name;
    private String value;

    public WithdrawBank(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    // id 0 lets the database assign the key
    public WithdrawBank(String name, String value) {
        this(0, name, value);
    }

    public final int getId() {
        return id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Two objects are equal if they are the same object, or if the other is a WithdrawBank
        // matching on id, name and value (two nulls count as equal). So an unsaved copy with id 0
        // differs from the stored row with its assigned id.
        if (this != o) {
            if (o instanceof WithdrawBank) {
                WithdrawBank other = (WithdrawBank) o;
                if (id == other.id && Objects.equals(name, other.name)
                        && Objects.equals(value, other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. For
        // id 1 and null name and value: 1*31 = 31, then (31+0)*31 = 961, then 961+0 = 961.
        int result = id * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WithdrawBank(id=" + id + ", name=" + name + ", value=" + value + ")";
    }
}

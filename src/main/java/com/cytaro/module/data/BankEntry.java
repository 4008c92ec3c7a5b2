/*
 * Name/value pair decoded from the Name and Value JSON keys; the getters return "" for an absent
 * key, while equality, hashing and printing use the raw fields, which may be null.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BankEntry {
	@SerializedName("Name")
	private String name;
	@SerializedName("Value")
	private String value;

	public final String getName() {
		return name == null ? "" : name;
	}

	public final String getValue() {
		return value == null ? "" : value;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof BankEntry))
			return false;
		BankEntry that = (BankEntry) other;
		return Intrinsics.areEqual(name, that.name) && Intrinsics.areEqual(value, that.value);
	}

	@Override
	public int hashCode() {
		// Example: name "a" (hash 97) and value null give 31 * 97 + 0 = 3007.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "EXC02Banks(_name=" + name + ", _value=" + value + ")";
	}
}

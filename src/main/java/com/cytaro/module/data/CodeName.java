/*
 * Code/name pair decoded from the lowercase code and name JSON keys; the getters map a missing key
 * to "", but equals and hashCode use the stored values, so a null field and an "" field compare
 * unequal.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CodeName {
	@SerializedName("code")
	private String code;
	@SerializedName("name")
	private String name;

	public final String getCode() {
		return code == null ? "" : code;
	}

	public final String getName() {
		return name == null ? "" : name;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof CodeName))
			return false;

		CodeName that = (CodeName) other;
		return Intrinsics.areEqual(code, that.code) && Intrinsics.areEqual(name, that.name);
	}

	@Override
	public int hashCode() {
		// With both fields null the result is 0; the code hash is multiplied by 31 before the name
		// hash is added, so swapping the two values usually changes the hash.
		int result = code != null ? code.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "DNT01(_code=" + code + ", _name=" + name + ")";
	}
}

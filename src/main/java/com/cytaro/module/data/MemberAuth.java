/*
 * Holds three permission flags for a member, read from JSON keys by Gson or set once through the
 * constructor, since the fields are final. Each is-method treats only the value 1 as granted.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MemberAuth {

	/**
	 * 登入權限
	 * 1:有權限 0:無權限
	 */
	@SerializedName("LOGIN")
	private final Integer login;

	/**
	 * 提領權限
	 * 1:有權限 0:無權限
	 */
	@SerializedName("WITHDRAW")
	private final Integer withdraw;

	/**
	 * 付款權限
	 * 1:有權限 0:無權限
	 */
	@SerializedName("PAYMENT")
	private final Integer payment;

	public MemberAuth(Integer login, Integer withdraw, Integer payment) {
		this.login = login;
		this.withdraw = withdraw;
		this.payment = payment;
	}

	/**
	 * A null flag is taken as 0, and any value other than 1, such as 0, 2 or -1, returns false.
	 * isWithdraw and isPayment apply the same rule.
	 */
	public final boolean isLogin() {
		int value = login != null ? login : 0;
		return value == 1;
	}

	public final boolean isWithdraw() {
		int value = withdraw != null ? withdraw : 0;
		return value == 1;
	}

	public final boolean isPayment() {
		int value = payment != null ? payment : 0;
		return value == 1;
	}

	@Override
	public String toString() {
		return "MEM16Auth(" +
				"_login=" + login + ", " +
				"_withdraw=" + withdraw + ", " +
				"_payment=" + payment +
				")";
	}

	/**
	 * Hashes the three Integer fields in declared order with multiplier 31, with null adding 0,
	 * matching the fields that equals compares.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + (login != null ? login.hashCode() : 0);
		result = 31 * result + (withdraw != null ? withdraw.hashCode() : 0);
		result = 31 * result + (payment != null ? payment.hashCode() : 0);
		return result;
	}

	/**
	 * Compares the Integer objects, so null and 0 are unequal here even though the is-methods give
	 * false for both.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof MemberAuth) {
			MemberAuth that = (MemberAuth) other;
			boolean result = true;
			result = result && Objects.equals(this.login, that.login);
			result = result && Objects.equals(this.withdraw, that.withdraw);
			result = result && Objects.equals(this.payment, that.payment);
			return result;
		}
		return false;
	}

}

/*
 * Declares the contract between the card-info screen and its presenter: two value types plus the
 * view and presenter interfaces. ZipAddress holds an immutable zip, city and town, with the JSON
 * keys given by its annotations. AddressSelection holds the user's current choice as a name plus a
 * city index and a town index, where -1 means nothing is chosen. The presenter receives list picks
 * and submitted addresses and sends results back through the view's show methods.
 */
package com.cytaro.cytaro_app.mycard.mycard_info;

import com.google.gson.annotations.SerializedName;
import com.cytaro.module.data.Invoice;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface MyCardInfoContract {

	// 載具的地址
	final class ZipAddress {
		/**
		 * Gson uses the SerializedName keys, not the Java field names, as the JSON keys for all
		 * three fields.
		 */
		@SerializedName("Zip")
		private final String zip;

		@SerializedName("City")
		private final String city;

		@SerializedName("Town")
		private final String town;

		public ZipAddress(String zip, String city, String town) {
			// A null argument throws here, before any field is assigned.
			Intrinsics.checkParameterIsNotNull(zip, "zip");
			Intrinsics.checkParameterIsNotNull(city, "city");
			Intrinsics.checkParameterIsNotNull(town, "town");

			this.zip = zip;
			this.city = city;
			this.town = town;
		}

		public final String getZip() {
			return zip;
		}

		public final String getCity() {
			return city;
		}

		public final String getTown() {
			return town;
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof MyCardInfoContract.ZipAddress) {
					MyCardInfoContract.ZipAddress other = (MyCardInfoContract.ZipAddress)o;
					if (Intrinsics.areEqual((Object) this.zip, (Object) other.zip) && Intrinsics.areEqual((Object) this.city, (Object) other.city) && Intrinsics.areEqual((Object) this.town, (Object) other.town)) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}

		@Override
		public int hashCode() {
			String field = this.zip;
			// Computes (zip*31 + city)*31 + town from each string's hashCode, using 0 for a null
			// field; these are the same three fields that equals compares.
			int hash = (field != null ? field.hashCode() : 0) * 31;
			field = this.city;
			int hash2 = (hash + (field != null ? field.hashCode() : 0)) * 31;
			field = this.town;
			return hash2 + (field != null ? field.hashCode() : 0);
		}

		@Override
		public String toString() {
			return "Zip(zip=" + this.zip + ", city=" + this.city + ", town=" + this.town + ")";
		}
	}

	final class AddressSelection {

		private String name;

		/**
		 * Index into the presenter's city array, or -1 when no city is chosen.
		 */
		private int city;

		/**
		 * Index into the chosen city's town array, or -1 until a town is picked; the presenter
		 * resets it to -1 whenever the city changes.
		 */
		private int town;

		public AddressSelection() {
			// Delegates with mask 7 (bits 1, 2 and 4 all set), so every argument takes its
			// default: an empty name and -1 for both city and town.
			this(null, 0, 0, 7, null);
		}

		public AddressSelection(String name, int city, int town) {
			Intrinsics.checkParameterIsNotNull(name, "name");

			this.name = name;
			this.city = city;
			this.town = town;
		}

		// 未指定的參數使用預設值
		public AddressSelection(String name, int city, int town, int mask, DefaultConstructorMarker marker) {
			// Each mask bit replaces one argument with its default: bit 1 gives an empty name, bit
			// 2 gives city -1, and bit 4 gives town -1. For example, mask 6 keeps the given name
			// and sets both indexes to -1.
			this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? -1 : city, (mask & 4) != 0 ? -1 : town);
		}

		public final String getName() {
			return this.name;
		}

		public final void setCity(int city) {
			this.city = city;
		}

		public final void setName(String name) {
			Intrinsics.checkParameterIsNotNull(name, "<set-?>");
			this.name = name;
		}

		public final int getCity() {
			return this.city;
		}

		public final void setTown(int town) {
			this.town = town;
		}

		public final int getTown() {
			return this.town;
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof MyCardInfoContract.AddressSelection) {
					MyCardInfoContract.AddressSelection other = (MyCardInfoContract.AddressSelection)o;
					if (Intrinsics.areEqual((Object) this.name, (Object) other.name) && this.city == other.city && this.town == other.town) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}

		@Override
		public int hashCode() {
			String field = this.name;
			// Uses the same scheme as ZipAddress, but the int indexes are added directly. For
			// example, a name hash of 0 with city 2 and town 3 gives (0*31+2)*31+3 = 65.
			return ((field != null ? field.hashCode() : 0) * 31 + this.city) * 31 + this.town;
		}

		@Override
		public String toString() {
			return "Params(name=" + this.name + ", city=" + this.city + ", town=" + this.town + ")";
		}
	}

	interface MyCardInfoView extends AsyncView {
		// 顯示發票資料
		void showInvoice(Invoice invoice);

		// 顯示電子載具的地址
		void showZipAddress(ZipAddress zipAddress, String address);

		/**
		 * Names arrive in the same order as the presenter's city array, so a list position can be
		 * passed straight back to onCitySelected.
		 */
		void showCities(String[] cities);

		/**
		 * Each entry reads town(zip) and is indexed like the chosen city's town array, so
		 * positions can be passed back to onTownSelected.
		 */
		void showTowns(String[] town);

		void showStore(String store);

		void showCity(String city);

		void showTown(String town);

		void showSaveSuccess();

		/**
		 * Called on attach when the presenter holds no invoice; no lists are loaded in that case.
		 */
		void showNoInvoice();
	}

	interface MyCardInfoPresenter extends MvpPresenter<MyCardInfoView> {
		// 選擇縣市的所有鄉鎮
		void onCitySelected(int index);

		// 送出地址
		void onAddressSubmit(String addr);

		/**
		 * The index refers to the list most recently sent through showTowns.
		 */
		void onTownSelected(int index);
	}
}

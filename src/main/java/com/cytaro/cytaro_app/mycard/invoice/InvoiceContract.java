/*
 * Defines the MVP contract for the invoice screen. The presenter receives the user's choices (love
 * code, carrier type, address area, list positions) and the save request with every form field.
 * The view shows invoice fields, option lists and the current carrier type or address area.
 * AddressParams holds the chosen city and town indices together with a love code.
 */
package com.cytaro.cytaro_app.mycard.invoice;

import com.cytaro.module.data.Invoice;
import com.cytaro.module.objects.LoveCode;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface InvoiceContract {

  interface InvoicePresenter extends MvpPresenter<InvoiceView> {
    void onLoveCodeChanged(final LoveCode loveCode);
    void onCarrierTypeChanged(final CarrierType carrierType);
    void onAddressAreaChanged(final InvoiceType invoiceType);
    /**
     * All form fields arrive as raw strings, followed by three flags for donation, phone barcode
     * and certificate barcode.
     */
    void onSaveInvoice(String name, String identity, String phoneNumber, String email, String city,
                       String town, String address, boolean isDonate, boolean isPhoneBarcode, boolean isCertificateBarcode);
    void onCarrierSelected(final int position);
    void onAddressSelected(int position);
  }

  interface InvoiceView extends AsyncView {
    void showInvoiceInfo(String name, String identity, String phone, String email, String city_address, String town_address, String address);
    void showName(String name);
    void showIdentity(String identity);
    void showPhone(String phone);
    void showEmail(String email);
    void showCity(String city);
    void showTown(String town);
    void showSelection(String title, int selected);
    void showCarrierOptions(final String[] carriers);
    void showLoveCodeOptions(final String[] loveCodes);
    void showCarrierType(final CarrierType carrierType);

    void showAddressArea(final InvoiceType invoiceType);
    void showInvoice(Invoice invoice);
  }

    final class AddressParams {
        /**
         * -1 means no city or town has been chosen.
         */
        private int city = -1;
        private int town = -1;
        private String loveCode = "";

        // No city or town selected and an empty love code.
        public AddressParams() {
            this(-1, -1, "");
        }

        public AddressParams(int city, int town, String loveCode) {
            this.city = city;
            this.town = town;
            this.loveCode = loveCode;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getTown() {
            return town;
        }

        public void setTown(int town) {
            this.town = town;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AddressParams)) {
                return false;
            }
            AddressParams other = (AddressParams) o;
            // loveCode is compared null-safely, so two instances with null codes and the same
            // indices are equal.
            return city == other.city && town == other.town
                    && (loveCode == null ? other.loveCode == null : loveCode.equals(other.loveCode));
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, so equal instances hash alike; for example,
            // city 2, town 3 and a null love code give (2*31+3)*31 = 2015.
            int result = (city * 31 + town) * 31;
            return result + (loveCode != null ? loveCode.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Params(city=" + city + ", town=" + town + ", loveCode=" + loveCode + ")";
        }
    }
}

/*
 * Declares insert and update operations for several record types, plus shared preference key
 * strings. Each operation takes a Callback through which results are reported. PrefKeyHolder
 * exposes one PrefKeys instance whose static key fields are filled when that class is first
 * initialized. Callback has one method per result shape: single records, arrays, a count, text and
 * a completion signal. DefaultImpls offers a static wrapper for each operation; it uses a bit mask
 * to decide whether the caller's callback is passed on or replaced by null, then forwards to the
 * matching interface method.
 */
package com.cytaro.cytaro_app.db;

import java.util.HashMap;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DbCallback {

    interface PrefKeyHolder {
        /**
         * Reading KEYS forces PrefKeys to initialize, so every key string below is assigned before
         * any getter can be reached through it.
         */
        PrefKeys KEYS = PrefKeys.INSTANCE;

        /**
         * Holds the preference key names as static fields read through instance getters, so every
         * reference to INSTANCE sees the same values.
         */
        public static final class PrefKeys {
            @NotNull private static String creditCardPostDataKey;
            @NotNull private static String depositRemainQuotaKey;
            @NotNull private static String taxMonthKey;
            @NotNull private static String taxEnableKey;
            @NotNull private static String transferIoMonthKey;
            @NotNull private static final String withdrawLeftCountKey = "WITHDRAW_LEFT_COUNT";
            @NotNull private static String taxCreditCardBanksKey;
            @NotNull private static String taxCurrentBanksKey;
            /**
             * Assigned in the static block below before the key strings are set. Class
             * initialization finishes before outside code can read it, so callers never see the
             * keys unset.
             */
            @NotNull public static final PrefKeys INSTANCE;

            @NotNull
            public final String getCreditCardPostDataKey() {
                return creditCardPostDataKey;
            }

            @NotNull
            public final String getDepositRemainQuotaKey() {
                return depositRemainQuotaKey;
            }

            @NotNull
            public final String getTaxMonthKey() {
                return taxMonthKey;
            }

            @NotNull
            public final String getTaxEnableKey() {
                return taxEnableKey;
            }

            @NotNull
            public final String getTransferIoMonthKey() {
                return transferIoMonthKey;
            }

            @NotNull
            public final String getTaxCreditCardBanksKey() {
                return taxCreditCardBanksKey;
            }

            @NotNull
            public final String getTaxCurrentBanksKey() {
                return taxCurrentBanksKey;
            }

            private PrefKeys() {
            }

            static {
                PrefKeys prefKeys = new PrefKeys();
                INSTANCE = prefKeys;
                // Each key is assigned once here and never changed afterwards, since no setters
                // exist.
                creditCardPostDataKey = "CREDIT_CARD_POST_DATA";
                depositRemainQuotaKey = "DEPOSIT_REMAN_QUOAT";
                taxMonthKey = "TAX_MONTH";
                taxEnableKey = "TAX_ENABLE";
                transferIoMonthKey = "TRANSFER_IO_MONTH";
                taxCreditCardBanksKey = "TAX_CREDIT_CARD_BANKS";
                taxCurrentBanksKey = "TAX_CURRENT_BANKS";
            }
        }
    }

    /**
     * Receives the results of DbCallback operations, with one method per result type. Implementers
     * that need only a few results can extend DbCallback2, whose methods all do nothing.
     */
    interface Callback {
        void onMyCardItems(@NotNull MyCardItem2[] array);

        void onUsers(@NotNull User[] array);

        void onItemsWrappers(@NotNull BindBank[] array);

        void onReceiptItems(@NotNull WithdrawBank[] receiptItems);

        void onItemGroups(@NotNull CashFeedback[] array);

        void onReportRows(@NotNull CreditCard[] array);

        void onTransactions(@NotNull DepositAtm[] array);

        void onUser(@NotNull User user);

        void onMessage(@NotNull TalkMessage message);

        void onEdocResult(@NotNull EdocResu edocResu);

        void onSystemConfig(@NotNull DbConfig config);

        void onItemNames(@NotNull HashMap<String, String> mapItemNams);

        void onText(@NotNull String message);

        void onCount(int count);

        void onMessages(@NotNull TalkMessage[] array);

        void onComplete();

        void onUsersChanged(@NotNull User[] array);
    }

    // Static helpers that pass a null callback when bit 1 of mask is set.
    public static final class DefaultImpls {
        /**
         * Throws UnsupportedOperationException whenever marker is non-null, before touching the
         * callback or the target. Otherwise any mask with bit 1 set drops the callback: mask 2
         * calls target.updateEdocResu(item, null), while mask 0 or 1 passes the caller's callback
         * through unchanged.
         */
        public static void update(DbCallback target, @NotNull EdocResu item, @Nullable Callback callback, int mask, Object marker) {
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
            } else {
                if((mask & 2) != 0) {
                    callback = (Callback)null;
                }

                target.updateEdocResu(item, callback);
            }
        }

        /**
         * This follows the same mask and marker rules as the EdocResu overload above, applied to
         * a DbConfig update.
         */
        public static void update(DbCallback target, @NotNull DbConfig item, Callback callback, int mask, Object marker) {
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
            } else {
                if((mask & 2) != 0) {
                    callback = (Callback)null;
                }
                target.updateSystemConfig(item, callback);
            }
        }

        /**
         * Same rules for a User update: with mask 2 the target's updateUser receives a null
         * callback, and with mask 0 it receives the one given.
         */
        public static void update(DbCallback target, @NotNull User item, Callback callback, int mask, Object marker) {
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
            } else {
                if((mask & 2) != 0) {
                    callback = (Callback)null;
                }

                target.updateUser(item, callback);
            }
        }

        /**
         * Forwards the whole DepositAtm array in one call to insertDepositAtmArray. The array is
         * never inspected here; only the callback is subject to the mask.
         */
        public static void insert(DbCallback target, @NotNull DepositAtm[] items, Callback callback, int mask, Object marker) {
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insert");
            } else {
                if((mask & 2) != 0) {
                    callback = (Callback)null;
                }

                target.insertDepositAtmArray(items, callback);
            }
        }

        /**
         * TalkMessage insert, with the same marker check and callback masking.
         */
        public static void insert(DbCallback target, @NotNull TalkMessage item, Callback callback, int mask, Object marker) {
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insert");
            } else {
                if((mask & 2) != 0) {
                    callback = (Callback)null;
                }

                target.insertTalkMessage(item, callback);
            }
        }

        /**
         * DbConfig insert. The update overload above goes to updateSystemConfig instead, so the
         * overload chosen decides between inserting and updating.
         */
        public static void insert(DbCallback target, @NotNull DbConfig item, Callback callback, int mask, Object marker) {
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insert");
            } else {
                if((mask & 2) != 0) {
                    callback = (Callback)null;
                }

                target.insertSystemConfig(item, callback);
            }
        }

        /**
         * This follows the same mask and marker rules, applied to an EdocResu insert.
         */
        public static void insert(DbCallback target, @NotNull EdocResu item, Callback callback, int mask, Object marker) {
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insert");
            } else {
                if((mask & 2) != 0) {
                    callback = (Callback)null;
                }

                target.insertEdocResu(item, callback);
            }
        }

        /**
         * User insert. Only bit 1 of mask is examined in these helpers; bit 0 has no effect here.
         */
        public static void insert(DbCallback target, @NotNull User item, Callback callback, int mask, Object marker) {
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insert");
            } else {
                if((mask & 2) != 0) {
                    callback = (Callback)null;
                }

                target.insertUser(item, callback);
            }
        }
    }
    /**
     * The DefaultImpls helpers pass null here when the mask asks for it, so implementations of
     * these operations receive a null callback in that case.
     */
    void updateEdocResu(@NotNull EdocResu item, Callback callback);

    void updateSystemConfig(@NotNull DbConfig item, Callback callback);

    void updateUser(@NotNull User item, Callback callback);

    /**
     * Takes a whole array in one call, unlike the other operations, which each take one record.
     */
    void insertDepositAtmArray(@NotNull DepositAtm[] items, Callback callback);

    void insertTalkMessage(@NotNull TalkMessage item, Callback callback);

    void insertSystemConfig(@NotNull DbConfig item, Callback callback);

    void insertEdocResu(@NotNull EdocResu item, Callback callback);

    void insertUser(@NotNull User item, Callback callback);
}

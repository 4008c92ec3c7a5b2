/*
 * Sorts a batch of BindBank records into lists by status, auth status and use type, and turns one
 * record's per-action values into a menu of action titles. load must run before the list getters
 * return anything meaningful, and the getters return the internal lists, not copies. buildOptions
 * stores its result, so getOptions returns the lists behind the last menu built.
 */
package com.cytaro.cytaro_app.d.menu;

import android.text.TextUtils;

import com.cytaro.module.objects.RecordOperation;
import com.cytaro.cytaro_app.db.BindBank;

import java.util.ArrayList;
import java.util.List;

public class ActionMenu {

    /**
     * Holds three parallel lists in which the same index refers to one menu entry: its action, its
     * value and its title.
     */
    public static class Options {
        private List<RecordOperation> actions = new ArrayList<>();
        private List<String> values = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        Options() {

        }

        public List<RecordOperation> getActions() {
            return actions;
        }

        public void setActions(List<RecordOperation> actions) {
            this.actions = actions;
        }

        public List<String> getValues() {
            return values;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }

        public List<String> getTitles() {
            return titles;
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }
    }

    private List<BindBank> items = new ArrayList<>();
    private List<BindBank> firstItems = new ArrayList<>();
    private List<BindBank> secondItems = new ArrayList<>();
    private List<BindBank> thirdItems = new ArrayList<>();
    private BindBank selected = null;
    /**
     * Null until buildOptions first runs; each call replaces it.
     */
    private Options options;

    public List<BindBank> getItems() {
        return items;
    }

    /**
     * Clears all previous results first, so an empty array leaves every list empty and selected
     * null. The value getters used below must return non-null strings.
     */
    public void load(BindBank[] items) {
        this.items.clear();
        this.firstItems.clear();
        this.secondItems.clear();
        this.thirdItems.clear();
        this.selected = null;
        for (BindBank item : items) {
            // Every record whose status is not "C" lands in items, whatever its other fields.
            if (!TextUtils.equals("C", item.getStatus())) {
                this.items.add(item);
            }

            // Only records with status "1" and auth status 1 are sorted further, and one record
            // can join several lists. A use type 0 record with only a fund value goes to
            // firstItems alone, while a use type 2 record with a refund value goes to both
            // secondItems and thirdItems.
            if (TextUtils.equals("1", item.getStatus()) && item.getAuthStatus() == 1) {
                if ((item.getUseType() == 0 || item.getUseType() == 2) && (!item.getRefundValue().isEmpty() || !item.getWithdrawReFundValue().isEmpty())) {
                    secondItems.add(item);
                }
                if ((item.getUseType() == 0 || item.getUseType() == 1) && (!item.getFundValue().isEmpty() || !item.getWithdrawReFundValue().isEmpty())) {
                    firstItems.add(item);
                }
                // When several records qualify, the last one in array order wins.
                if (item.getUseType() == 1 || item.getUseType() == 3) {
                    selected = item;
                }
                if (item.getUseType() == 2 || item.getUseType() == 3) {
                    thirdItems.add(item);
                }
            }
        }
    }

    /**
     * Adds an entry only for each non-empty action value, always in the order pause, delete,
     * change, enable. A record with just delete and enable values yields two titles at indices 0
     * and 1. The index picked from the returned titles maps to the same index in
     * getOptions().getActions() and getValues().
     */
    public CharSequence[] buildOptions(BindBank option) {
        final List<String> optionTitle = new ArrayList<>();
        final List<RecordOperation> optionValue = new ArrayList<>();
        final List<String> optionPassword = new ArrayList<>();
        if (!option.getPauseValue().isEmpty()) {
            optionTitle.add("停用");
            optionValue.add(RecordOperation.PAUSE);
            optionPassword.add(option.getPauseValue());
        }
        if (!option.getDeleteValue().isEmpty()) {
            optionTitle.add("刪除");
            optionValue.add(RecordOperation.DELETE);
            optionPassword.add(option.getDeleteValue());
        }
        if (!option.getChangeValue().isEmpty()) {
            optionTitle.add("解綁提領");
            optionValue.add(RecordOperation.CHANGE);
            optionPassword.add(option.getChangeValue());
        }
        if (!option.getEnableValue().isEmpty()) {
            optionTitle.add("恢復");
            optionValue.add(RecordOperation.ENABLE);
            optionPassword.add(option.getEnableValue());
        }

        this.options = new Options();
        this.options.setActions(optionValue);
        this.options.setValues(optionPassword);
        this.options.setTitles(optionTitle);

        return this.options.getTitles().toArray(new CharSequence[options.getTitles().size()]);
    }

    public List<BindBank> getSecondItems() {
        return secondItems;
    }

    public List<BindBank> getFirstItems() {
        return firstItems;
    }

    public List<BindBank> getThirdItems() {
        return thirdItems;
    }

    public BindBank getSelected() {
        return selected;
    }

    public Options getOptions() {
        return options;
    }
}

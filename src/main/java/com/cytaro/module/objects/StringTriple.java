/*
 * Three package-private strings with setters but no getters, so only code in this package can read
 * them.
 */
package com.cytaro.module.objects;

public class StringTriple{
    String code;
    String label;
    String name;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}

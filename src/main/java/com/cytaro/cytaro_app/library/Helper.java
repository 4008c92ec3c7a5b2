package com.cytaro.cytaro_app.library;

/** The helpers of AmountFormatter under the name that some callers use. */
public class Helper extends AmountFormatter {
}

package com.cytaro.cytaro_app.event;

/** Asks the home screen to fetch the balances again. */
public class UpdateBalanceEvent {
}

/*
 * Contract for storing, reading back and clearing all cash feedback records as arrays.
 */
package com.cytaro.cytaro_app.db;

public interface CashFeedbackDao2 {
   void insert(CashFeedback[] feedbacks);

   CashFeedback[] getAll();

   void deleteAll();
}

/*
 * Maps a RecordFlag to display text. getStatusText gives a status label, and getActionText gives
 * the action label the presenter uses for form titles, loading text and success messages. A flag
 * without a case yields an empty string, and a null flag throws NullPointerException from the
 * switch.
 */
package com.cytaro.cytaro_app.account.new_detail;

import com.cytaro.module.objects.RecordFlag;

public class TradeTypeLabels {

    /**
     * REFUND_FLAG has no case here and gets an empty string; ADVANCE and CANCEL_ADVANCE share one
     * label.
     */
    public static String getStatusText(RecordFlag flag){
        switch (flag) {
            case APPEAL:
                return "交易申訴";
            case REFUND:
                return "退款";
            case CLOSE:
                return "請款";
            case CANCEL_AUTH:
                return "取消授權";
            case ADVANCE:
                return "隔日撥付款項";
            case DELAY:
                return "撥款日+7天";
            case STOP:
                return "14天內收款方無異議執行退款";
            case CANCEL_ADVANCE:
                return "隔日撥付款項";
            case CANCEL_NORMAL:
                return "按照預計撥款日撥款";
        }

        return "";
    }

    /**
     * ADVANCE and CANCEL_ADVANCE map to the same text, so messages built from it read alike for
     * both.
     */
    public static String getActionText(RecordFlag flag) {
        switch (flag) {
            case APPEAL:
                return "交易申訴";
            case REFUND:
                return "執行退款";
            case CLOSE:
                return "執行請款";
            case CANCEL_AUTH:
                return "取消授權";
            case ADVANCE:
                return "提前付款";
            case DELAY:
                return "緩撥七日";
            case STOP:
                return "暫停付款";
            case CANCEL_ADVANCE:
                return "提前付款";
            case CANCEL_NORMAL:
                return "正常付款";
            case REFUND_FLAG:
                return "預約退款";
        }

        return "";
    }
}

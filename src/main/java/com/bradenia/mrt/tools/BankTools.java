package com.bradenia.mrt.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as the app shows it: "¥" and two decimals, e.g. 12.5 gives "¥12.50".
 */
public class BankTools {

    public static String showRmbMoney(double money) {
        return "¥" + new BigDecimal(Double.toString(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A numeric string is shown as money; any other text is shown as it is.
     */
    public static String showRmbMoney(String money) {
        try {
            return showRmbMoney(Double.parseDouble(money));
        } catch (Exception e) {
            return money == null ? "" : money;
        }
    }
}

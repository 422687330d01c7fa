/*
 * Computes purchase quantities for a goods item that steps in fixed amounts. getChangeNum derives
 * the step from the item's min, middle and max numbers. computerAdd and computerMinus move the
 * current count by one step and pass the result to computerNum. computerNum clamps the count to
 * the limits, shows a toast, and rounds to the step through setNum. The result comes back in a
 * ComNum holder.
 */
package com.bradenia.mrt.tools.num;

import android.content.Context;

import com.bradenia.mrt.bean.goods.IGood;
import com.bradenia.mrt.tools.Arith;
import com.bradenia.mrt.tools.ToastUtils;
import com.bradenia.mrt.tools.Tools;

public class NumTools {

    public static String getInMinNum(IGood g) {
        return Tools.subZeroAndDot(getChangeNum(g));
    }

    /**
     * The step is minNum if positive, else middleNum if positive, else 1. A maxNum of 0 gives 0.
     * For example, min 0 and middle 10 gives a step of 10.
     */
    public static double getChangeNum(IGood g) {
        if (g.getMaxNum() == 0) {
            return 0;
        }
        double num = 1;
        if (g.getMinNum() > 0) {
            num = g.getMinNum();
        } else if (g.getMiddleNum() > 0) {
            num = g.getMiddleNum();
        }
        return num;
    }

    /**
     * With a count of 10 and a step of 10, this asks computerNum for 20.
     */
    public static ComNum computerAdd(Context cxt, IGood g, double num) {
        return computerNum(cxt, g, num + getChangeNum(g));
    }

    public static ComNum computerMinus(Context cxt, IGood g, double num) {
        return computerNum(cxt, g, num - getChangeNum(g));
    }

    /**
     * The order matters: zero max, then max, then stock, then minimum. Each check clamps and shows
     * a toast. Only values that pass all four are rounded to the step: up, or down a step where up
     * would pass the max or the stock.
     */
    public static ComNum computerNum(Context cxt, IGood g, double tempnum) {
        ComNum comNum = new ComNum();
        comNum.num = tempnum;
        if (g.getMaxNum() == 0) {
            comNum.num = 0;
            ToastUtils.show("该商品可购买数量已达上限");
            return comNum;
        } else if (tempnum > g.getMaxNum()) {
            comNum.num = g.getMaxNum();
            ToastUtils.show("该商品最多购买" + Tools.subZeroAndDot(g.getMaxNum()));
            return comNum;
        } else if (tempnum > g.getStockNum()) {
            comNum.num = g.getStockNum();
            ToastUtils.show("该商品最大库存为" + Tools.subZeroAndDot(g.getStockNum()));
            return comNum;
        } else if (tempnum < getChangeNum(g)) {
            comNum.num = getChangeNum(g);
            ToastUtils.show("该商品最低购买量为" + Tools.subZeroAndDot(getChangeNum(g)));
            return comNum;
        }
        // For example, with max 50, stock 35 and step 10, an input of 32 rounds up to 40. That
        // exceeds the stock, so the next line rounds 30 instead and gets 30.
        comNum.num = setNum(comNum.num, getChangeNum(g));
        if (comNum.num > g.getMaxNum() || comNum.num > g.getStockNum()) {
            comNum.num = setNum(comNum.num - getChangeNum(g), getChangeNum(g));
        }
        return comNum;
    }

    // Rounds num up to the next multiple of minNum
    public static double setNum(double num, double minNum) {
        double x = 0;
        try {
            // The division runs at scale 10 before ceil, so 30 / 10 gives exactly 3. If Arith
            // throws, x stays 0 and the method returns 0.
            x = Arith.mul(Math.ceil(Arith.div(num, minNum, 10)), minNum);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return x;
    }

    /**
     * Holds the quantity result; getStringNum gives the same value formatted through
     * Tools.subZeroAndDot.
     */
    public static class ComNum {
        public double num = 0;

        public String getStringNum() {
            return Tools.subZeroAndDot(num);
        }

        public double getDouNum() {
            return num;
        }
    }

}

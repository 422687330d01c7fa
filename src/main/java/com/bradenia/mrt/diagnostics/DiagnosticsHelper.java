/*
 * Groups of small standalone helpers with no fields and no shared state, so no call order matters.
 * The currentDate methods hand out a fresh Date for the current moment. The checkClock methods
 * read System.currentTimeMillis several times and print whether the clock went back, held or moved
 * on. The spin methods run a ten-step empty loop, and the throwWrapped methods always throw a
 * RuntimeException that wraps a checked Exception. The static print methods print a fixed
 * greeting; only the Date methods return data, and every instance method is package-private.
 */
package com.bradenia.mrt.diagnostics;

import java.util.Date;

public class DiagnosticsHelper {

    /**
     * Each call builds a new Date from the current wall-clock time in milliseconds, so every
     * caller gets its own mutable object: calling setTime on one result leaves the others
     * untouched.
     */
    Date currentDateTime() {
        return new Date();
    }

    /**
     * Two calls in the same millisecond give Dates that are equal under equals and compareTo,
     * since both compare getTime, yet they are distinct objects, so == is false.
     */
    Date currentDateStamp() {
        return new Date();
    }

    Date currentDateRef() {
        return new Date();
    }

    Date currentDateNow() {
        return new Date();
    }

    Date currentDateValue() {
        return new Date();
    }

    Date currentDateMarker() {
        return new Date();
    }

    Date currentDateSnapshot() {
        return new Date();
    }

    Date currentDateBase() {
        return new Date();
    }

    Date currentDateSample() {
        return new Date();
    }

    Date currentDateOrigin() {
        return new Date();
    }

    Date currentDateLatest() {
        return new Date();
    }

    Date currentDateInstant() {
        return new Date();
    }

    Date currentDateMoment() {
        return new Date();
    }

    /**
     * Compares a first clock reading with later ones and reports the outcome only by printing;
     * nothing is returned, so a caller cannot branch on it. Because System.currentTimeMillis
     * follows the wall clock, an adjustment of the system time between readings can make a later
     * reading smaller.
     */
    void checkClockTicks() {
        long t = System.currentTimeMillis();
        // A fresh reading is taken here and, if it is not smaller, another fresh one in the
        // else-if, so the two tests may compare t with different values.
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            // Example: t is 1000 and the third reading is also 1000, so the later readings fell in
            // the same millisecond and this line prints.
            System.out.println("Time stood still!");
        } else {
            // Example: t is 1000, the second reading is 1000 and the third is 1001; the first test
            // fails, the equality test fails, and this line prints even though the second reading
            // matched t.
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockPulse() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockBeat() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDirection() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTrend() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockPace() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockFlow() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSpan() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOrderLater() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockRound() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSwing() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every checkClock method has this same body, so a change to the messages or comparisons must
     * be repeated in each to keep their output consistent.
     */
    void checkClockMoving() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body; it does not sleep, yield or read the clock, so the
     * code sets no length for the pause and the method has no effect other than the time spent.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++) {
            // Busy wait does nothing
        }
    }

    void spinPause() {
        for (int i = 0; i < 10; i++) {
            // Busy wait does nothing
        }
    }

    void spinHold() {
        for (int i = 0; i < 10; i++) {
            // Busy wait does nothing
        }
    }

    void spinIdle() {
        for (int i = 0; i < 10; i++) {
            // Busy wait does nothing
        }
    }

    void spinDelay() {
        for (int i = 0; i < 10; i++) {
            // Busy wait does nothing
        }
    }

    void spinBrief() {
        for (int i = 0; i < 10; i++) {
            // Busy wait does nothing
        }
    }

    void spinStill() {
        for (int i = 0; i < 10; i++) {
            // Busy wait does nothing
        }
    }

    /**
     * Same ten-step empty loop; raising the bound of 10 is the only way this code lengthens the
     * wait.
     */
    void spinRest() {
        for (int i = 0; i < 10; i++) {
            // Busy wait does nothing
        }
    }

    /**
     * Sits after the spin loops but does not use them: its readings are taken back to back inside
     * this method, with no loop between them.
     */
    void checkClockRhythm() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally. A checked Exception with the message Failed is thrown and caught at
     * once, then rethrown as an unchecked RuntimeException, which is why no throws clause is
     * needed.
     */
    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught exception becomes the cause, so getCause returns it, and getMessage on
            // the wrapper returns the cause's toString, here java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    void throwWrappedProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedWarning() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedNotice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedCaution() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedReport() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints Hello and a line separator to System.out whatever args holds. The String[] signature
     * matches main, but the JVM launches only a method named main, so none of these runs as a
     * program entry point.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printBye(String[] args) {
        System.out.println("Hello");
    }

    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }

    public static void printCheers(String[] args) {
        System.out.println("Hello");
    }

    public static void printWave(String[] args) {
        System.out.println("Hello");
    }

    public static void printTidings(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last of the static printers; being static, it needs no instance, for example
     * DiagnosticsHelper.printSignal(null) prints Hello because args is never read.
     */
    public static void printSignal(String[] args) {
        System.out.println("Hello");
    }

}

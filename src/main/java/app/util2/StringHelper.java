/*
 * Static helpers that join strings, numbers and objects, either with the + operator or through a
 * StringBuilder passed in or created with a chosen capacity. Alongside them sit a few integer and
 * float formulas, a ROM name check, map helpers and a call that forwards an error to an
 * IUiListener. No state is kept between calls; methods that take a StringBuilder append to the
 * caller's builder and leave its earlier contents in place.
 */
package app.util2;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.blankj.utilcode.util.RomUtils;
import com.umeng.commonsdk.debug.UMLogUtils;
import com.ys.autoqsy.ui.view.CustomStandardGSYVideoPlayer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StringHelper
{

    /**
     * Null arguments to any append here become the text "null" rather than throwing; the same
     * holds for + concatenation below.
     */
    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilderWithIntAndString(String tag, int i, String msg) {
        return new StringBuilder().append(tag).append(i).append(msg);
    }

    public static StringBuilder newBuilderWithLong(String part1, long value, String part2) {
        return new StringBuilder().append(part1).append(value).append(part2);
    }

    public static StringBuilder newBuilderWithThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder newBuilderWithTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * The fragment is added through its toString, so the result depends on how that class renders
     * itself; a null fragment gives "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * String.valueOf maps null to "null", so lengthPlus(null, 1) is 5; lengthPlus("abc", 2) is 5
     * too.
     */
    public static int lengthPlus(String str, int offset) {
        return String.valueOf(str).length() + offset;
    }

    public static String concatStringIntString(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatStringInt(String prefix, int number) {
        return prefix + number;
    }

    public static String concatLong(String str, long num) {
        return str + num;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * capacity only sizes the initial buffer and never truncates; a negative value throws
     * NegativeArraySizeException.
     */
    public static String concatWithLong(int capacity, String str, long num, String suffix) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatWithInt(int capacity, String str, int num) {
        return new StringBuilder(capacity).append(str).append(num).toString();
    }

    public static String concatWithThree(int capacity, String str1, String str2, String str3) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Appends to the caller's builder and returns nothing, so the caller reads the result from sb.
     */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * separator goes in as a character, so appendWithChar(sb, "a", ':', "b") adds "a:b", not a
     * numeric code.
     */
    public static void appendWithChar(StringBuilder sb, String str1, char separator, String str2) {
        sb.append(str1);
        sb.append(separator);
        sb.append(str2);
    }

    /**
     * The returned string is the builder's whole content, including anything appended before this
     * call.
     */
    public static String appendTwoAndBuild(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeAndBuild(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendCharAndBuild(StringBuilder sb, String str1, char suffix) {
        sb.append(str1);
        sb.append(suffix);
        return sb.toString();
    }

    public static String joinStrIntStrInt(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static String joinFiveParts(String p1, int n1, String p2, int n2, String p3) {
        return p1 + n1 + p2 + n2 + p3;
    }

    /**
     * The sum and product are int and can wrap before the cap applies; minOfScaledSum(3, 4, 2, 10)
     * gives min(14, 10) = 10.
     */
    public static int minOfScaledSum(int a, int b, int multiplier, int cap) {
        return Math.min((a + b) * multiplier, cap);
    }

    /**
     * A null str throws NullPointerException; the addition and multiplication wrap on overflow.
     */
    public static int hashMix(String str, int initialHash, int multiplier) {
        return (str.hashCode() + initialHash) * multiplier;
    }

    /**
     * Subtracts offset, scales, then adds base: lerp(5, 1, 2, 3) is (5 - 1) * 2 + 3 = 11.
     */
    public static float lerp(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * Calls equals on name, so a null name throws; the match is exact and case-sensitive against
     * the ROM name RomUtils reports.
     */
    public static boolean isRomName(String name) {
        return name.equals(RomUtils.getRomInfo().getName());
    }

    public static void logThrowable(String tag, Throwable e) {
        String str = tag + e;
    }

    public static void logException(String tag, Exception e) {
        String str = tag + e;
    }

    public static void logPlayerState(CustomStandardGSYVideoPlayer player, String prefix) {
        Intrinsics.stringPlus(prefix, player.getCurrentState());
    }

    /**
     * Each call wraps a new HashMap; iterating the result still needs the caller to synchronize on
     * the returned map.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * Keys are put in order 1 to 4 with values autoboxed, so when two keys are equal the later
     * value wins; with key1 equal to key3, val3 is kept.
     */
    public static void putAllValues(int val1, HashMap map, String key1, int val2, String key2, int val3, String key3, int val4, String key4) {
        map.put(key1, val1);
        map.put(key2, val2);
        map.put(key3, val3);
        map.put(key4, val4);

    }

    /**
     * Wraps the three values in one UiError and passes it to listener.onError; a null listener throws
     * NullPointerException.
     */
    public static void deliverResult(int errorCode, String errorMessage, String uiMsg, IUiListener listener) {
        listener.onError(new UiError(errorCode, errorMessage, uiMsg));
    }

    /**
     * The text from UMLogUtils.makeUrl is appended to the caller's builder, and the return value
     * includes whatever the builder already held.
     */
    public static String appendUrl(String apiUrl, StringBuilder stringBuilder) {
        stringBuilder.append(UMLogUtils.makeUrl(apiUrl));
        return stringBuilder.toString();
    }

    /**
     * value is appended as decimal digits, so 42 and "ms" add "42ms".
     */
    public static String appendIntAndString(StringBuilder sb, int value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }
}

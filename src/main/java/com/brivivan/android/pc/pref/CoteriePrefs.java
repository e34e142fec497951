/*
 * Declares the stored limits for titles, threads and posts together with their defaults, and each
 * annotation value is the default that CoteriePrefs_ repeats for the matching key. Scope UNIQUE
 * fits the single file name "CoteriePrefs" that CoteriePrefs_ opens.
 */
package com.brivivan.android.pc.pref;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.SharedPref;
import org.androidannotations.annotations.sharedpreferences.SharedPref.Scope;

/**
 * 圈子相关的配置
 */
@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface CoteriePrefs {

    /**
     * Title length defaults to 1 to 40 chars; CoteriePrefs_ exposes these bounds as titleMinLength
     * and titleLimit.
     */
    @DefaultInt(value = 40)
    int titleCharsMax();

    @DefaultInt(value = 1)
    int titleCharsMin();

    @DefaultBoolean(value = false)
    boolean isSend(); // 是否在发送

    @DefaultLong(value = 0L)
    long sendTime(); // 发送开始时间

    /**
     * Thread body defaults to 5 to 1024 chars with up to 9 pictures; CoteriePrefs_ reads these
     * through contentMinLength, contentLimit and maxPhotoCount.
     */
    @DefaultInt(value = 1024)
    int newThreadCharsMax();

    @DefaultInt(value = 5)
    int newThreadCharsMin();

    @DefaultInt(value = 9)
    int newThreadPicsMax();

    @DefaultInt(value = 200)
    int newPostCharsMax();

    @DefaultInt(value = 5)
    int newPostCharsMin();
    
}

/*
 * Result value with a numeric code and an optional msg; the boolean constructor maps true to 1 and
 * false to 0.
 */
package com.brivivan.common;

/**
 * The plain {"code":N,"msg":"..."} answer of the PC server's commands.
 */
public class SDResult extends Jsonable {
    public int code;
    public String msg;

    public SDResult(int code) {
        this.code = code;
    }

    public SDResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public SDResult(boolean ok) {
        this(ok ? 1 : 0);
    }
}

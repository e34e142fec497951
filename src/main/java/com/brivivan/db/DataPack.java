/*
 * Holds one data pack record: id, title, size, URL, code, hash and time, plus the package name
 * used for lookup and the last-extracted time. Every field is a boxed Long or a String, so any of
 * them can be null. The setters apply no checks.
 */
package com.brivivan.db;

/**
 * 数据包
 */

public class DataPack {
	private Long packId;
	private String packTitle;
	private Long packSize;
	private String packUrl;
	private Long packCode;
	private String packHash;
	private Long packTime;
	/** Package of the tpk download the pack came with; packs are looked up by it. */
	private String packageName;
	/** When the pack was last extracted, in milliseconds. */
	private Long updateTime;


    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public DataPack() {
    }

    /**
     * Reachable only inside this class; it sets packId and leaves every other field null.
     */
    private DataPack(Long packId) {
        this.packId = packId;
    }

    /**
     * This seven-argument form leaves packageName and updateTime null.
     */
    public DataPack(Long packId, String packTitle, Long packSize, String packUrl, Long packCode, String packHash, Long packTime) {
        this.packId = packId;
        this.packTitle = packTitle;
        this.packSize = packSize;
        this.packUrl = packUrl;
        this.packCode = packCode;
        this.packHash = packHash;
        this.packTime = packTime;
    }

    /**
     * All nine columns, in the order DataPackDao reads them.
     */
    public DataPack(Long packId, String packTitle, Long packSize, String packUrl, Long packCode, String packHash, Long packTime, String packageName, Long updateTime) {
        // Delegates so the first seven fields are set exactly as in the seven-argument form, then
        // adds the two extra columns.
        this(packId, packTitle, packSize, packUrl, packCode, packHash, packTime);
        this.packageName = packageName;
        this.updateTime = updateTime;
    }

    /**
     * Getters and setters are final, so a subclass cannot change how any field is read or written.
     */
    public final Long getPackId() {
        return packId;
    }

    public final void setPackId(Long packId) {
        this.packId = packId;
    }

    public final String getPackTitle() {
        return packTitle;
    }

    public final void setPackTitle(String packTitle) {
        this.packTitle = packTitle;
    }

    public final Long getPackSize() {
        return packSize;
    }

    public final void setPackSize(Long packSize) {
        this.packSize = packSize;
    }

    public final String getPackUrl() {
        return packUrl;
    }

    public final void setPackUrl(String packUrl) {
        this.packUrl = packUrl;
    }

    public final Long getPackCode() {
        return packCode;
    }

    public final void setPackCode(Long packCode) {
        this.packCode = packCode;
    }

    public final String getPackHash() {
        return packHash;
    }

    public final void setPackHash(String packHash) {
        this.packHash = packHash;
    }

    public final Long getPackTime() {
        return packTime;
    }

    public final void setPackTime(Long packTime) {
        this.packTime = packTime;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The value is null until set, and unboxing a null into a long throws NullPointerException.
     */
    public final Long getUpdateTime() {
        return updateTime;
    }

    public final void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

	
}

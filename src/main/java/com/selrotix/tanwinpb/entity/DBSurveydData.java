/*
 * Carries one project's survey answers as a flat data holder: roof height, roof use and barrier,
 * ammeter location, phase and ampere, tile type and opening, parapet and sunlight room sizes, a
 * roof shape type with its lettered measurements, and tile size, pitch and depth. Choices are
 * stored twice, as an int key beside a String value, while measurements stay as strings with no
 * parsing or unit handling. Objects are filled either by the thirty-argument constructor in one
 * step or by the no-arg constructor followed by setters; no method checks one field against
 * another.
 */
package com.selrotix.tanwinpb.entity;

public class DBSurveydData {
    /**
     * Boxed Long, so it stays null on a no-arg instance until setId assigns it.
     */
    private Long id;
    private String projectId;
    private String roofHeight;
    /**
     * Each choice is a pair such as roofUseKey and roofUseValue; nothing in the class ties the two
     * together, so setting only the key leaves the old value text beside it.
     */
    private int roofUseKey;
    private String roofUseValue;
    private int roofBarrierKey;
    private String roofBarrierValue;
    private int ammeterLocationKey;
    private String ammeterLocationValue;
    private int ammeterPhaseKey;
    private String ammeterPhaseValue;
    /**
     * Kept as text like the other measurements, so whatever number format a caller stores comes
     * back unchanged.
     */
    private String ammeterAmpere;
    private int tileTypeKey;
    private String tileTypeValue;
    /**
     * Boxed Boolean rather than boolean, so it can be null, which is its state after the no-arg
     * constructor; unboxing that null into a boolean throws NullPointerException.
     */
    private Boolean tilingIsOpen;
    private String parapetWidth;
    private String parapetHeight;
    private String sunlightroomHeight;
    /**
     * An int, so it is 0 on a no-arg instance; which of the lettered parameters below apply to
     * each type is not decided in this class.
     */
    private int roofParameters_type;
    private String roofParameters_a;
    private String roofParameters_a1;
    private String roofParameters_b;
    private String roofParameters_b1;
    private String roofParameters_b2;
    private String roofParameters_h;
    private String roofParameters_h1;
    private String roofParameters_o;
    private String tileSize;
    private String tilePitch;
    private String tileDepth;

    /**
     * Takes thirty positional arguments in field order; many neighbouring parameters are Strings,
     * so passing two of them swapped compiles and stores each in the other's field, for example
     * parapetWidth text landing in parapetHeight.
     */
    public DBSurveydData(Long id,String projectId, String roofHeight, int roofUseKey, String roofUseValue, int roofBarrierKey, String roofBarrierValue,
                         int ammeterLocationKey, String ammeterLocationValue, int ammeterPhaseKey, String ammeterPhaseValue,
                         String ammeterAmpere, int tileTypeKey, String tileTypeValue, Boolean tilingIsOpen, String parapetWidth,
                         String parapetHeight, String sunlightroomHeight, int roofParameters_type, String roofParameters_a,
                         String roofParameters_a1, String roofParameters_b, String roofParameters_b1, String roofParameters_b2,
                         String roofParameters_h, String roofParameters_h1, String roofParameters_o, String tileSize,
                         String tilePitch, String tileDepth) {
        this.id = id;
        this.projectId = projectId;
        this.roofHeight = roofHeight;
        this.roofUseKey = roofUseKey;
        this.roofUseValue = roofUseValue;
        this.roofBarrierKey = roofBarrierKey;
        this.roofBarrierValue = roofBarrierValue;
        this.ammeterLocationKey = ammeterLocationKey;
        this.ammeterLocationValue = ammeterLocationValue;
        this.ammeterPhaseKey = ammeterPhaseKey;
        this.ammeterPhaseValue = ammeterPhaseValue;
        this.ammeterAmpere = ammeterAmpere;
        this.tileTypeKey = tileTypeKey;
        this.tileTypeValue = tileTypeValue;
        this.tilingIsOpen = tilingIsOpen;
        this.parapetWidth = parapetWidth;
        this.parapetHeight = parapetHeight;
        this.sunlightroomHeight = sunlightroomHeight;
        this.roofParameters_type = roofParameters_type;
        this.roofParameters_a = roofParameters_a;
        this.roofParameters_a1 = roofParameters_a1;
        this.roofParameters_b = roofParameters_b;
        this.roofParameters_b1 = roofParameters_b1;
        this.roofParameters_b2 = roofParameters_b2;
        this.roofParameters_h = roofParameters_h;
        this.roofParameters_h1 = roofParameters_h1;
        this.roofParameters_o = roofParameters_o;
        this.tileSize = tileSize;
        this.tilePitch = tilePitch;
        this.tileDepth = tileDepth;
    }

    /**
     * Leaves every reference field null and every int key 0, so getters return those defaults
     * until the matching setters run.
     */
    public DBSurveydData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }


    public String getRoofHeight() {
        return this.roofHeight;
    }

    public void setRoofHeight(String roofHeight) {
        this.roofHeight = roofHeight;
    }

    public int getRoofUseKey() {
        return this.roofUseKey;
    }

    public void setRoofUseKey(int roofUseKey) {
        this.roofUseKey = roofUseKey;
    }

    public String getRoofUseValue() {
        return this.roofUseValue;
    }

    public void setRoofUseValue(String roofUseValue) {
        this.roofUseValue = roofUseValue;
    }

    public int getRoofBarrierKey() {
        return this.roofBarrierKey;
    }

    public void setRoofBarrierKey(int roofBarrierKey) {
        this.roofBarrierKey = roofBarrierKey;
    }

    public String getRoofBarrierValue() {
        return this.roofBarrierValue;
    }

    public void setRoofBarrierValue(String roofBarrierValue) {
        this.roofBarrierValue = roofBarrierValue;
    }

    public int getAmmeterLocationKey() {
        return this.ammeterLocationKey;
    }

    public void setAmmeterLocationKey(int ammeterLocationKey) {
        this.ammeterLocationKey = ammeterLocationKey;
    }

    public String getAmmeterLocationValue() {
        return this.ammeterLocationValue;
    }

    public void setAmmeterLocationValue(String ammeterLocationValue) {
        this.ammeterLocationValue = ammeterLocationValue;
    }

    public int getAmmeterPhaseKey() {
        return this.ammeterPhaseKey;
    }

    public void setAmmeterPhaseKey(int ammeterPhaseKey) {
        this.ammeterPhaseKey = ammeterPhaseKey;
    }

    public String getAmmeterPhaseValue() {
        return this.ammeterPhaseValue;
    }

    public void setAmmeterPhaseValue(String ammeterPhaseValue) {
        this.ammeterPhaseValue = ammeterPhaseValue;
    }

    public String getAmmeterAmpere() {
        return this.ammeterAmpere;
    }

    public void setAmmeterAmpere(String ammeterAmpere) {
        this.ammeterAmpere = ammeterAmpere;
    }

    public int getTileTypeKey() {
        return this.tileTypeKey;
    }

    public void setTileTypeKey(int tileTypeKey) {
        this.tileTypeKey = tileTypeKey;
    }

    public String getTileTypeValue() {
        return this.tileTypeValue;
    }

    public void setTileTypeValue(String tileTypeValue) {
        this.tileTypeValue = tileTypeValue;
    }

    /**
     * Returns the stored Boolean object, possibly null, so callers that test it in a condition or
     * assign it to a boolean need a null check first.
     */
    public Boolean getTilingIsOpen() {
        return this.tilingIsOpen;
    }

    public void setTilingIsOpen(Boolean tilingIsOpen) {
        this.tilingIsOpen = tilingIsOpen;
    }

    public String getParapetWidth() {
        return this.parapetWidth;
    }

    public void setParapetWidth(String parapetWidth) {
        this.parapetWidth = parapetWidth;
    }

    public String getParapetHeight() {
        return this.parapetHeight;
    }

    public void setParapetHeight(String parapetHeight) {
        this.parapetHeight = parapetHeight;
    }

    public String getSunlightroomHeight() {
        return this.sunlightroomHeight;
    }

    public void setSunlightroomHeight(String sunlightroomHeight) {
        this.sunlightroomHeight = sunlightroomHeight;
    }

    /**
     * Returns 0 when never set, the int default, so an unset type cannot be told apart from an
     * explicit 0.
     */
    public int getRoofParameters_type() {
        return this.roofParameters_type;
    }


    public void setRoofParameters_type(int roofParameters_type) {
        this.roofParameters_type = roofParameters_type;
    }


    /**
     * Like the other roof parameters, returned exactly as stored, with no trimming or numeric
     * check.
     */
    public String getRoofParameters_a() {
        return this.roofParameters_a;
    }

    public void setRoofParameters_a(String roofParameters_a) {
        this.roofParameters_a = roofParameters_a;
    }

    public String getRoofParameters_a1() {
        return this.roofParameters_a1;
    }

    public void setRoofParameters_a1(String roofParameters_a1) {
        this.roofParameters_a1 = roofParameters_a1;
    }

    public String getRoofParameters_b() {
        return this.roofParameters_b;
    }

    public void setRoofParameters_b(String roofParameters_b) {
        this.roofParameters_b = roofParameters_b;
    }

    public String getRoofParameters_b1() {
        return this.roofParameters_b1;
    }

    public void setRoofParameters_b1(String roofParameters_b1) {
        this.roofParameters_b1 = roofParameters_b1;
    }


    public String getRoofParameters_b2() {
        return this.roofParameters_b2;
    }

    public void setRoofParameters_b2(String roofParameters_b2) {
        this.roofParameters_b2 = roofParameters_b2;
    }


    public String getRoofParameters_h() {
        return this.roofParameters_h;
    }

    public void setRoofParameters_h(String roofParameters_h) {
        this.roofParameters_h = roofParameters_h;
    }


    public String getRoofParameters_h1() {
        return this.roofParameters_h1;
    }

    public void setRoofParameters_h1(String roofParameters_h1) {
        this.roofParameters_h1 = roofParameters_h1;
    }


    public String getRoofParameters_o() {
        return this.roofParameters_o;
    }

    public void setRoofParameters_o(String roofParameters_o) {
        this.roofParameters_o = roofParameters_o;
    }

    /**
     * Tile size, pitch and depth are plain strings; an empty string and null are both kept as
     * given and returned as is.
     */
    public String getTileSize() {
        return tileSize;
    }

    public void setTileSize(String tileSize) {
        this.tileSize = tileSize;
    }

    public String getTilePitch() {
        return tilePitch;
    }

    public void setTilePitch(String tilePitch) {
        this.tilePitch = tilePitch;
    }

    public String getTileDepth() {
        return tileDepth;
    }

    /**
     * Like every other setter it overwrites the field without validation, so passing null clears a
     * previously set depth.
     */
    public void setTileDepth(String tileDepth) {
        this.tileDepth = tileDepth;
    }
}

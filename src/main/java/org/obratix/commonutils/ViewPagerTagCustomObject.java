/*
 * Holds the tag data for one ViewPager page: the module's JSON, key name, module name, navigation
 * type and a hero-shot flag. It has only getters and setters and does no checks, so unset fields
 * stay null.
 */
package org.obratix.commonutils;

import org.json.JSONObject;

public class ViewPagerTagCustomObject {

    private JSONObject moduleJsonObject;
    private String moduleKeyName;
    /**
     * False unless setHeroShotItem(true) is called.
     */
    private boolean isHeroShotItem = false;
    private String moduleName,moduleNavType;

    public JSONObject getModuleJsonObject() {
        return moduleJsonObject;
    }

    /**
     * Stores the given object itself, so later changes to it show through the getter.
     */
    public void setModuleJsonObject(JSONObject moduleJsonObject) {
        this.moduleJsonObject = moduleJsonObject;
    }

    public String getModuleKeyName() {
        return moduleKeyName;
    }

    public void setModuleKeyName(String moduleKeyName) {
        this.moduleKeyName = moduleKeyName;
    }

    public boolean isHeroShotItem() {
        return isHeroShotItem;
    }

    public void setHeroShotItem(boolean isHeroShotItem) {
        this.isHeroShotItem = isHeroShotItem;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

	public String getModuleNavType() {
		return moduleNavType;
	}

	public void setModuleNavType(String moduleNavType) {
		this.moduleNavType = moduleNavType;
	}
    

}

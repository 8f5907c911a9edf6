/*
 * Describes one module entry with its order, name, ids and navigation settings, stored and
 * returned as given with no logic. It isn't Serializable, so it can't go through intent extras as
 * a serialized object.
 */
package org.obratix.dto;

/**
 * One ticker entry: a module's order, name, id, key name and how it navigates.
 */
public class TickerDTO {
	
	private int moduleOrder;
	private String moduleName;
	/**
	 * Like moduleOrder and moduleNavigation, this primitive reads 0 (or false) until it is set, so
	 * an unset id looks the same as a real id of 0.
	 */
	private int moduleId;
	private boolean moduleNavigation;
	private String moduleKeyName;
	private String moduleNavigationType;
	
	public int getModuleOrder() {
		return moduleOrder;
	}
	public void setModuleOrder(int moduleOrder) {
		this.moduleOrder = moduleOrder;
	}
	public String getModuleName() {
		return moduleName;
	}
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	public int getModuleId() {
		return moduleId;
	}
	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}
	public boolean isModuleNavigation() {
		return moduleNavigation;
	}
	public void setModuleNavigation(boolean moduleNavigation) {
		this.moduleNavigation = moduleNavigation;
	}
	public String getModuleKeyName() {
		return moduleKeyName;
	}
	public void setModuleKeyName(String moduleKeyName) {
		this.moduleKeyName = moduleKeyName;
	}
	public String getModuleNavigationType() {
		return moduleNavigationType;
	}
	public void setModuleNavigationType(String moduleNavigationType) {
		this.moduleNavigationType = moduleNavigationType;
	}
}

/*
 * Entity of LOOK_MY_PRIVATE. A new record takes a null id, which EntityDao fills with the row id
 * on insert.
 */
package com.gardavia.applockvault.data;

/** An intruder record: the locked app that a wrong secret was typed for. */
public class LookMyPrivateItem {
  private Long id;
  private String packageName;

  public LookMyPrivateItem() {
  }

  public LookMyPrivateItem(Long id, String packageName) {
    this.id = id;
    this.packageName = packageName;
  }

  public String getPackageName() { return packageName; }
  public void setPackageName(String packageName) { this.packageName = packageName; }
}

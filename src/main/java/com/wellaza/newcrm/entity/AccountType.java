/*
 * Pairs an account type name with a numeric id, and compares instances by the id alone.
 */
package com.wellaza.newcrm.entity;

public class AccountType {
    public int typeId ;
    public String TypeName;

    public AccountType(String TypeName ,int typeId) {
        this.TypeName = TypeName;
        this.typeId =typeId;
    }

    /**
     * Instances of the same class with the same typeId are equal whatever their names, so ("A", 1)
     * equals ("B", 1).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountType that = (AccountType) o;

        return typeId == that.typeId;
    }
}

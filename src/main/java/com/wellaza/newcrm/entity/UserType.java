/*
 * Pairs a status label with its numeric code; the constructor sets both fields.
 */
package com.wellaza.newcrm.entity;

//[{"type":"有效","typecode":1},{"type":"无效","typecode":0},{"type":"打款失败","typecode":2},{"type":"资料不全","typecode":3},{"type":"未签约","typecode":4}]
public class UserType {

    /**
     * type : 有效
     * typecode : 1
     */

    public String type;
    public int typeCode;

    public UserType(String type, int typeCode) {
        this.type = type;
        this.typeCode = typeCode;
    }
}

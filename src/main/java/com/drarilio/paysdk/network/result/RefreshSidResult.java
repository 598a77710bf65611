/*
 * Inherits everything from SessionResult except the API name, which is refresh_sid.
 */
package com.drarilio.paysdk.network.result;

public class RefreshSidResult extends SessionResult {

    @Override
    public String getApiName() {
        return "refresh_sid";
    }
}

/*
 * Bean with a single field, encrypted_data. Its snake_case name is kept as is, so a field-based
 * JSON mapper such as Gson reads and writes exactly that key.
 */
package com.tordarex.watch.aqgs2.retrofit.data;

public class EncryptedData {
    private String encrypted_data;

    public EncryptedData() {
    }

    public EncryptedData(String encrypted_data) {
        this.encrypted_data = encrypted_data;
    }

    public String getEncrypted_data() {
        return encrypted_data;
    }

    public void setEncrypted_data(String encrypted_data) {
        this.encrypted_data = encrypted_data;
    }
}

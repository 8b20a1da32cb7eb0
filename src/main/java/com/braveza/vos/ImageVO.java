/*
 * Wraps one local File without any check, so the file may be missing or the reference null.
 */
package com.braveza.vos;

import java.io.File;

/**
 * A picture the member picked for upload, as a local file.
 */
public class ImageVO {

    public File file;

    public ImageVO(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}

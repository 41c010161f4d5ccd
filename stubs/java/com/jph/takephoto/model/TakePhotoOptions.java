// Stand-in for TakePhoto 4's TakePhotoOptions.
package com.jph.takephoto.model;

public class TakePhotoOptions {

    public static class Builder {

        /**
         * The flag is dropped; the library uses it to fix picture rotation.
         */
        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}

// Stand-in for TakePhoto 4's CompressConfig: the largest size, in bytes, of a picked picture.
package com.jph.takephoto.compress;

public class CompressConfig {

    private int maxSize;

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {

        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder enableReserveRaw(boolean enable) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}

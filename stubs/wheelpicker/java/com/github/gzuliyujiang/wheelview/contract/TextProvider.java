// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): an item that gives the
// text a wheel shows for it.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}

// Stand-in for Matisse (com.zhihu.matisse, not served here): the Glide image engine; the system
// picker used here loads its own thumbnails.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}

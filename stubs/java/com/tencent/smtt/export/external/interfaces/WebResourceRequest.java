// Stand-in for Tencent X5 (com.tencent.smtt, not served): a page's request.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}

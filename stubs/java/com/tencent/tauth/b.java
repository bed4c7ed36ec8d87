// Stand-in for the QQ open SDK's UI listener (obfuscated name b, as the project calls it).
package com.tencent.tauth;

public interface b {
    void onComplete(Object response);

    void onError(d error);

    void onCancel();
}

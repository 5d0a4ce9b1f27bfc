// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPLiveProductModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LPResSellProductModel implements Serializable {
    public List<LPLiveProductModel> productModels = new ArrayList<>();

    public List<LPLiveProductModel> getProductModels() { return productModels; }
}

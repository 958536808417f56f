package com.telretra.app.domain.model.alleria.response;

/**
 * One entry per TypeCPService except NONE and TELRETRA: URL-based services hold a URL item, norrorex
 * and tortavia hold a keys item.
 */
public class CPLoginSubConfigEntity {

    private final CPLoginSubConfigItemUrlEntity sport;
    private final CPLoginSubConfigItemUrlEntity wellnessTips;
    private final CPLoginSubConfigItemUrlEntity physiotherapy;
    private final CPLoginSubConfigItemUrlEntity eCommerce;
    private final CPLoginSubConfigItemKeysEntity norrorex;
    private final CPLoginSubConfigItemKeysEntity tortavia;

    /**
     * Parameter order (wellnessTips, eCommerce, sport, physiotherapy, norrorex, tortavia) differs
     * from field order; the four URL items share one type, so swapped arguments compile silently.
     */
    public CPLoginSubConfigEntity(CPLoginSubConfigItemUrlEntity wellnessTips,
                                  CPLoginSubConfigItemUrlEntity eCommerce,
                                  CPLoginSubConfigItemUrlEntity sport,
                                  CPLoginSubConfigItemUrlEntity physiotherapy,
                                  CPLoginSubConfigItemKeysEntity norrorex,
                                  CPLoginSubConfigItemKeysEntity tortavia) {
        this.wellnessTips = wellnessTips;
        this.eCommerce = eCommerce;
        this.sport = sport;
        this.physiotherapy = physiotherapy;
        this.norrorex = norrorex;
        this.tortavia = tortavia;
    }

    public CPLoginSubConfigItemKeysEntity getTortavia() {
        return tortavia;
    }

    public CPLoginSubConfigItemUrlEntity getEcommerce() {
        return eCommerce;
    }

    public CPLoginSubConfigItemKeysEntity getNorrorex() {
        return norrorex;
    }

    public CPLoginSubConfigItemUrlEntity getPhysiotherapy() {
        return physiotherapy;
    }

    public CPLoginSubConfigItemUrlEntity getSport() {
        return sport;
    }

    public CPLoginSubConfigItemUrlEntity getWellnessTips() {
        return wellnessTips;
    }
}

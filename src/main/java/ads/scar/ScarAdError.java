/*
 * Builds SCAR errors that report the domain "GMA" and carry a category, a description and
 * free-form arguments, all stored by ScarBaseError. The two factories build a description from a
 * placement, then pass the placement id, its query info metadata and that same description as the
 * arguments.
 */
package ads.scar;

import ads.placement.AdPlacement;

public final class ScarAdError extends ScarBaseError {

    //实例化 ScarAdError 实例.
    public ScarAdError(Object... errorArgs) {
        // With no explicit details, the category defaults to SCAR_NOT_PRESENT and the description
        // is null, so getDescription returns null.
        super(ScarErrorCategory.SCAR_NOT_PRESENT, null, errorArgs);
    }

    public ScarAdError(ScarErrorCategory errorCategory, String description, Object... errorArgs) {
        super(errorCategory, description, errorArgs);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }

    /**
     * The placement must not be null, since its fields are read directly; its id also goes into
     * the description.
     */
    public static ScarAdError notLoadedError(AdPlacement adPlacement) {
        String description = String.format("Cannot show ad that is not loaded for placement %s", adPlacement.placementId);
        return new ScarAdError(ScarErrorCategory.AD_NOT_LOADED_ERROR, description, adPlacement.placementId, adPlacement.queryInfoMetadata, description);
    }

    public static ScarAdError missingQueryInfoError(AdPlacement adPlacement) {
        String description = String.format("Missing queryInfoMetadata for ad %s", adPlacement.placementId);
        return new ScarAdError(ScarErrorCategory.QUERY_NOT_FOUND_ERROR, description, adPlacement.placementId, adPlacement.queryInfoMetadata, description);
    }
}

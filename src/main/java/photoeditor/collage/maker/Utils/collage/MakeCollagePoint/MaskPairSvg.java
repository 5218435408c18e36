/*
 * Pairs two int identifiers, a mask id and an svg id, in a plain mutable holder.
 */
package photoeditor.collage.maker.Utils.collage.MakeCollagePoint;

public class MaskPairSvg {
    public int maskId;
    public int svgId;

    public MaskPairSvg(int maskId, int svgId){
        this.maskId=maskId;
        this.svgId=svgId;
    }
}

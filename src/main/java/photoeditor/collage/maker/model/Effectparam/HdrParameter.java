package photoeditor.collage.maker.model.Effectparam;

/**
 * One light preset: a plasma light pattern, then colour adjustments and a round light, all
 * blended over the photo at opacity / 50.
 */
public class HdrParameter {
	// plasmaType 0 draws no pattern, 1 diagonal waves, 2 rings. plasmaScale is the wave period as
	// a share of the shorter side, plasmaDensity sharpens the bright bands, and plasmaAlpha
	// (0..255) is the pattern's strength, its colour running from plasmaColor to plasmaRed/Green/Blue.
	public int plasmaType, plasmaColor, plasmaRed, plasmaGreen, plasmaBlue, plasmaAlpha;
	public float plasmaScale = 1f, plasmaDensity = 1f;
	// Neutral at 0, except gamma at 1; hue is in degrees, the others about -1..1.
	public float brightness, contrast, saturation, hue, exposure, gamma = 1f, temperature, tint, highlights, shadows, vibrance, sharpness, vignette, fade;
	// A round light of lightColor whose radius is lightRadius times the longer side, centred on the
	// image moved by offsetX and offsetY.
	public int lightColor, offsetX, offsetY;
	public float lightRadius;
	public int opacity = 50;
}

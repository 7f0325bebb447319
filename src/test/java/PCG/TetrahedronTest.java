/*
 * Checks Tetrahedron geometry through the coordinates and normals of its face shapes: edge lengths
 * and apex height of the base, normal direction for the default and inward constructors, the
 * shared appearance, out-of-range side lookups and cloning.
 */
package PCG;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

import org.junit.jupiter.api.Test;

public class TetrahedronTest
{
	/**
	 * Reads the first three coordinates of the side's geometry into fresh points.
	 */
	private static Point3f[] faceVertices(Tetrahedron oTetrahedron, int iSide)
	{
		Point3f[] aoVerts = { new Point3f(), new Point3f(), new Point3f() };
		((GeometryArray) oTetrahedron.getShape(iSide).getGeometry()).getCoordinates(0, aoVerts);
		return aoVerts;
	}

	// Normale mal (Flächenmitte - Körpermitte) hat für jede Fläche das Vorzeichen fSign
	private static void assertNormalsPoint(Tetrahedron oTetrahedron, float fSign)
	{
		// Body centre as the mean of four points: vertex 1 of LEFT and the three BOTTOM vertices.
		Point3f oCentre = new Point3f(faceVertices(oTetrahedron, Tetrahedron.LEFT)[1]);
		for (Point3f oVert : faceVertices(oTetrahedron, Tetrahedron.BOTTOM))
			oCentre.add(oVert);
		oCentre.scale(.25f);
		for (int iSide = Tetrahedron.LEFT; iSide <= Tetrahedron.BOTTOM; iSide++)
		{
			Point3f[] aoVerts = faceVertices(oTetrahedron, iSide);
			Vector3f oOutward = new Vector3f(aoVerts[0]);
			oOutward.add(aoVerts[1]);
			oOutward.add(aoVerts[2]);
			oOutward.scale(1f / 3f);
			oOutward.sub(oCentre);
			Vector3f oNormal = new Vector3f();
			((GeometryArray) oTetrahedron.getShape(iSide).getGeometry()).getNormal(0, oNormal);
			// Only the normal of the first vertex is compared; its dot product with the outward
			// direction must be positive, or negative when fSign is -1 for inward normals.
			assertTrue(fSign * oNormal.dot(oOutward) > 0, "face " + iSide);
		}
	}

	@Test
	public void buildsFacesOfTheGivenLengthWithOutwardOrInwardNormals()
	{
		Tetrahedron oTetrahedron = new Tetrahedron(2f, null);
		Point3f[] aoBase = faceVertices(oTetrahedron, Tetrahedron.BOTTOM);
		assertEquals(2f, aoBase[0].distance(aoBase[1]), 1e-5f);
		assertEquals(2f, aoBase[1].distance(aoBase[2]), 1e-5f);
		assertEquals(2f, aoBase[2].distance(aoBase[0]), 1e-5f);
		// For length 2, vertex 1 of LEFT sits 1.5 above the first base vertex in y.
		assertEquals(1.5f, faceVertices(oTetrahedron, Tetrahedron.LEFT)[1].y - aoBase[0].y, 1e-5f);

		assertNormalsPoint(oTetrahedron, 1f);
		assertNormalsPoint(new Tetrahedron(2f, Tetrahedron.GENERATE_NORMALS_INWARD, null), -1f);
	}

	@Test
	public void sharesAppearanceAndClonesAllFaces()
	{
		Tetrahedron oTetrahedron = new Tetrahedron(3f, null);
		// Side indices outside the four faces give null rather than throwing.
		assertNull(oTetrahedron.getShape(-1));
		assertNull(oTetrahedron.getShape(4));

		Appearance oAppearance = new Appearance();
		// One Appearance set on the tetrahedron is the same instance on every face.
		oTetrahedron.setAppearance(oAppearance);
		for (int iSide = Tetrahedron.LEFT; iSide <= Tetrahedron.BOTTOM; iSide++)
			assertSame(oAppearance, oTetrahedron.getAppearance(iSide));

		// cloneTree baut den Knoten über cloneNode und hängt die geklonten Flächen an
		Tetrahedron oClone = (Tetrahedron) oTetrahedron.cloneTree();
		assertEquals(3f, oClone.getLength());
		assertEquals(4, oClone.numChildren());
	}
}

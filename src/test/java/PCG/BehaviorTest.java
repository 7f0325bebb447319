/*
 * Runs PickMagnifyBehavior and DetectCollisionBehavior against a shown canvas in a live
 * SimpleUniverse, which both tests share after showUniverse runs once. Each test builds its own
 * boxes with addBox, attaches a behavior, makes the graph live and reads group transforms back
 * through scale.
 */
package PCG;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.j3d.utils.geometry.Box;
import com.sun.j3d.utils.universe.SimpleUniverse;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.PointSound;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JFrame;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Beide Verhalten in einem lebenden Universum auf einer angezeigten 200x200-Zeichenfläche
public class BehaviorTest
{
	private static Canvas3D s_oCanvas;
	private static SimpleUniverse s_oUniverse;

	@BeforeAll
	public static void showUniverse()
	{
		s_oCanvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
		s_oCanvas.setSize(200, 200);
		JFrame oFrame = new JFrame();
		oFrame.add(s_oCanvas);
		oFrame.pack();
		oFrame.setVisible(true);
		s_oUniverse = new SimpleUniverse(s_oCanvas);
		// Auge bei z=2.41: die Ebene z=0 zeigt x von -1 bis 1 über die 200 Pixel
		s_oUniverse.getViewingPlatform().setNominalViewingTransform();
	}

	/**
	 * Box of half-size 0.2 at (dX, 0, 0); pick reporting puts the group into pick results, and the
	 * transform capabilities must be set before the graph is live.
	 */
	private static TransformGroup addBox(BranchGroup oRoot, double dX)
	{
		Transform3D oTransform3D = new Transform3D();
		oTransform3D.setTranslation(new Vector3d(dX, 0.0, 0.0));
		TransformGroup oTransformGroup = new TransformGroup(oTransform3D);
		oTransformGroup.setCapability(TransformGroup.ENABLE_PICK_REPORTING);
		oTransformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		oTransformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		oTransformGroup.addChild(new Box(0.2f, 0.2f, 0.2f, null));
		oRoot.addChild(oTransformGroup);
		return oTransformGroup;
	}

	private static double scale(TransformGroup oTransformGroup)
	{
		Transform3D oTransform3D = new Transform3D();
		oTransformGroup.getTransform(oTransform3D);
		// Uniform scale of the group's transform; a group only translated by addBox gives 1.0.
		return oTransform3D.getScale();
	}

	@Test
	public void magnifiesOnlyTheLastPickedGroup() throws Exception
	{
		BranchGroup oRoot = new BranchGroup();
		TransformGroup oLeft = addBox(oRoot, -0.5);
		TransformGroup oRight = addBox(oRoot, 0.5);
		PickMagnifyBehavior oBehavior = new PickMagnifyBehavior(oRoot, s_oCanvas, new BoundingSphere(new Point3d(), 100.0));
		oRoot.addChild(oBehavior);
		s_oUniverse.addBranchGraph(oRoot);
		// Gives the on-screen canvas time to render the live scene before picking.
		Thread.sleep(2000);

		// Pixel (50, 100) is x = -0.5, y = 0, the left box; a second pick keeps 1.3, so the scale
		// is set, not multiplied.
		oBehavior.updateScene(50, 100);
		assertEquals(1.3, scale(oLeft), 1e-6);
		oBehavior.updateScene(50, 100);
		assertEquals(1.3, scale(oLeft), 1e-6);
		// Picking the right box moves the magnification; the left group returns to 1.0.
		oBehavior.updateScene(150, 100);
		assertEquals(1.3, scale(oRight), 1e-6);
		assertEquals(1.0, scale(oLeft), 1e-6);
		// Leerer Hintergrund: nichts ändert sich
		oBehavior.updateScene(5, 5);
		assertEquals(1.3, scale(oRight), 1e-6);
		assertEquals(1.0, scale(oLeft), 1e-6);
	}

	@Test
	public void enablesTheSoundWhenTheGroupCollides() throws Exception
	{
		BranchGroup oRoot = new BranchGroup();
		TransformGroup oGroup = addBox(oRoot, 0.0);
		// Boxes 0.1 apart with half-size 0.2 overlap from the start, so a collision is expected
		// once the graph is live.
		TransformGroup oTarget = addBox(oRoot, 0.1);
		oGroup.addChild(new DetectCollisionBehavior(oGroup, oTarget, new BoundingSphere(new Point3d(), 1000.0), "file:crash1.au"));
		PointSound oPointSound = null;
		for (int i = 0; i < oGroup.numChildren(); i++)
			if (oGroup.getChild(i) instanceof PointSound)
				oPointSound = (PointSound) oGroup.getChild(i);
		// The capability has to be set while the sound is not yet live; after addBranchGraph,
		// setting it would throw.
		oPointSound.setCapability(PointSound.ALLOW_ENABLE_READ);
		assertFalse(oPointSound.getEnable());

		s_oUniverse.addBranchGraph(oRoot);
		// Collision detection is asynchronous, so the sound is polled every 50 ms for up to 10 s.
		long lDeadline = System.currentTimeMillis() + 10000;
		while (!oPointSound.getEnable() && System.currentTimeMillis() < lDeadline)
			Thread.sleep(50);
		assertTrue(oPointSound.getEnable());
	}
}

package PCG;

import com.sun.j3d.utils.picking.PickResult;
import com.sun.j3d.utils.picking.behaviors.PickMouseBehavior;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCriterion;

public class PickMagnifyBehavior extends PickMouseBehavior
{
	WakeupCriterion m_oWakeupCriterion;
	
	private TransformGroup m_oFocusedTransformGroup = null;
	
	private double m_dOldScaling = 0.0d;
		
	/**
	 * Creates a PickMagnifyBehavior that enlarges the picked transform group:
	 *  @param root - the root of your Scene Graph
	 *  @param canvas - the canvas your Scene Graph is attached to
	 *  @param bounds - the bounds of your Scene Graph
	 */
	public PickMagnifyBehavior(BranchGroup root, Canvas3D canvas, BoundingSphere bounds)
	{ 
		super(canvas, root, bounds);
	    setSchedulingBounds(bounds);
	    setEnable(true);
	}
	
	/**
	 * Only one group is magnified at a time. A click that hits nothing returns early and leaves
	 * the current group enlarged.
	 */
	public void updateScene(int xpos, int ypos) 
	{        
		pickCanvas.setShapeLocation(xpos,ypos);
		PickResult pr = pickCanvas.pickClosest();
		TransformGroup oTransformGroup = null;
		if(pr == null) 
		{
			return;
		} 
		else 
		{
			oTransformGroup = (TransformGroup) pr.getNode(PickResult.TRANSFORM_GROUP);
			Transform3D oTransform3D =null;
			// Restoring before reading the new group's scale matters when the same group is picked
			// again. It then reads its original scale and goes 1.0 → 1.3 each time, not 1.3 →
			// 1.69.
			if(m_oFocusedTransformGroup!=null)
			{
				oTransform3D = new Transform3D();
				m_oFocusedTransformGroup.getTransform(oTransform3D);
				oTransform3D.setScale(m_dOldScaling);
				m_oFocusedTransformGroup.setTransform(oTransform3D);
				m_oFocusedTransformGroup = null;
			}
			// If the pick has no TransformGroup above it, the old focus is still restored and
			// nothing is enlarged. Live groups need transform read and write capabilities for
			// these calls.
			if(oTransformGroup!=null)
			{								
				oTransform3D = new Transform3D();
				oTransformGroup.getTransform(oTransform3D);
				m_oFocusedTransformGroup = oTransformGroup;
				
				m_dOldScaling = oTransform3D.getScale();
				oTransform3D.setScale(m_dOldScaling*1.3); // grow 30% larger
				oTransformGroup.setTransform(oTransform3D);
			}
		}
	}
}

/*
 * Attaches a sound to a group and switches it on when that group starts colliding with something.
 * The constructor adds a disabled PointSound to the group, loading its media from the given URL.
 * initialize then arms a collision-entry wakeup on the same group, and processStimulus enables the
 * sound when that wakeup fires and re-arms it.
 */
package PCG;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Bounds;
import javax.media.j3d.Group;
import javax.media.j3d.MediaContainer;
import javax.media.j3d.Node;
import javax.media.j3d.PointSound;
import javax.media.j3d.WakeupOnCollisionEntry;
import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public class DetectCollisionBehavior extends Behavior
{
	private Node m_oNode = null;
	
	private PointSound m_oPointSound = null;
	
	private Node m_oTargetNode = null;
	
	private WakeupOnCollisionEntry oWakeupOnCollisionEntry = null;
	
	public DetectCollisionBehavior(Group oGroup,Node oTargetNode,Bounds oBounds,String sURL)
	{
		m_oNode = oGroup;
		setSchedulingBounds(oBounds);
		
		m_oTargetNode = oTargetNode;		
			
		MediaContainer oMediaContainer = new MediaContainer(sURL);
		PointSound oPointSound = new PointSound(
			oMediaContainer,
			1.0f,           // initial gain
			0.0f,0.0f,0.0f);// initial position
		
		// The pairs are (distance, gain): full gain up to 9 units, 0.5 at 10, 0.25 at 20 and
		// silent from 30 on.
		Point2f[] oGainArray=
		{
			new Point2f(9.0f,1.0f),
			new Point2f(10.0f,0.5f),
			new Point2f(20.0f,0.25f),
			new Point2f(30.0f,0.0f)
		};
		oPointSound.setDistanceGain(oGainArray);
		
		oPointSound.setSchedulingBounds(oBounds);
		oPointSound.setEnable(false);
		oPointSound.setLoop(0);
		oPointSound.setContinuousEnable(false);
		oPointSound.setReleaseEnable(false);
		// Lets processStimulus switch the sound on after the group is live.
		oPointSound.setCapability(PointSound.ALLOW_ENABLE_WRITE);
		oGroup.addChild(oPointSound);
		
		Point3f oSoundPos=new Point3f(0f,0f,0f);
		oPointSound.setPosition(oSoundPos);
		m_oPointSound = oPointSound;
	}
	
	public void initialize() 
	{
		oWakeupOnCollisionEntry = new WakeupOnCollisionEntry(m_oNode);
		wakeupOn(oWakeupOnCollisionEntry);
    }
	
	public void processStimulus(Enumeration criteria) 
	{
		while(criteria.hasMoreElements()) 
		{
			if(criteria.nextElement() instanceof WakeupOnCollisionEntry ) 
			{
				m_oPointSound.setEnable(true);
				wakeupOn(oWakeupOnCollisionEntry);
			}
		}
	}
		
}

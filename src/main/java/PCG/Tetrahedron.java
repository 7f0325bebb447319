/*
 * Builds a four-faced pyramid as a Primitive whose four children are one-triangle Shape3D faces.
 * The face constants double as child indices, so getShape, getAppearance and setAppearance find
 * faces by position. Each face is a scaled copy of shared unit vertices, with one flat normal and
 * the same texture triangle. cloneNode rebuilds a new instance from the stored length, flags and
 * appearance.
 */
package PCG;

import com.sun.j3d.utils.geometry.Primitive;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Node;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleArray;
import javax.vecmath.Point3f;
import javax.vecmath.TexCoord2f;
import javax.vecmath.Vector3f;

public class Tetrahedron extends Primitive
{
	/**
	 * These values are both face identifiers and the child order used by the constructor loop.
	 */
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int BACK = 2;
	public static final int BOTTOM = 3;
	
	// The Parameters of this class
	float m_fLength;
	int m_iNumTexUnit = 1;

	int m_iPrimFlags = 0;
	
	/**
	 * The default is a unit-length pyramid with outward normals and the fallback appearance.
	 */
	public Tetrahedron()
	{
		this(1, GENERATE_NORMALS, null);
	}
	
	public Tetrahedron(float fLength, Appearance oAppearance)
	{
		this(fLength, GENERATE_NORMALS, oAppearance);
	}

	public Tetrahedron(float fLength, int iPrimflags, Appearance oAppearance)
	{
		this(fLength, iPrimflags, oAppearance, 1);
	}

	public Tetrahedron(float fLength, int iPrimflags, Appearance oAppearance,
			int iNumTexUnit)
	{
		
		// Initialize the Parameter variables
		this.m_fLength  = fLength;
		this.m_iPrimFlags = iPrimflags;
		this.m_iNumTexUnit = iNumTexUnit;
		
		// Build every one of the four faces
		double dSign=1; 
        // A value of -1 flips every face normal so that it points into the solid.
        if((iPrimflags & GENERATE_NORMALS_INWARD)!=0) dSign=-1; 
		// Faces are added in order 0..3, so child index iSide matches LEFT, RIGHT, BACK and
		// BOTTOM.
		for(int iSide=0;iSide<=BOTTOM;iSide++) 
		{
			TriangleArray oTriangleArray = new TriangleArray(3,
					GeometryArray.COORDINATES | GeometryArray.NORMALS | GeometryArray.TEXTURE_COORDINATE_2);
			
			// Calculate the real Coordinates of this face depending on the Length
			Point3f[] aoFaceVerts = new Point3f[3];
			for(int iVert=0;iVert<3;iVert++)
			{
				// The shared static point is copied before scaling, so the unit template in
				// m_aoPoints stays unchanged for later instances.
				aoFaceVerts[iVert] = new Point3f(m_aaoVertFactors[iSide][iVert]);
				aoFaceVerts[iVert].scale(fLength);
			}
			
			oTriangleArray.setCoordinates(0,aoFaceVerts);
			
			oTriangleArray.setTextureCoordinates(0,0,m_aaoTextureCoordinates[iSide]);
			
			Vector3f oVectorNormal = new Vector3f();
			Vector3f oVector1 = new Vector3f();
			Vector3f oVector2 = new Vector3f();
			
			// For BOTTOM, with vertices p1,p2,p0: oVector2 = (-.5,0,.866) and oVector1 =
			// (-.5,0,-.866). Their cross product is (0,-.866,0), which normalizes to (0,-1,0),
			// pointing down and out of the base.
			oVector1.sub(aoFaceVerts[2],aoFaceVerts[1]);
			oVector2.sub(aoFaceVerts[1],aoFaceVerts[0]);
			// There is one flat normal per face, (v1-v0)×(v2-v1), shared by all three vertices.
			// Its direction therefore follows the vertex order in m_aaoVertFactors, turned inward by
			// dSign with GENERATE_NORMALS_INWARD.
			oVectorNormal.cross(oVector2,oVector1);
			oVectorNormal.normalize();
			oVectorNormal.scale((float)dSign);
			
			oTriangleArray.setNormal(0,oVectorNormal);
			oTriangleArray.setNormal(1,oVectorNormal);
			oTriangleArray.setNormal(2,oVectorNormal);
			
			Shape3D oShape3D = new Shape3D(oTriangleArray);
			
			// These capabilities are set before the shape goes live, which is the only time Java
			// 3D allows them to be changed.
			if((m_iPrimFlags & ENABLE_APPEARANCE_MODIFY)!=0)
			{
				oShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
				oShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
			}
			
			if((m_iPrimFlags & ENABLE_GEOMETRY_PICKING)!=0)
			{
				oShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
			}
			addChild(oShape3D);
		}
		// A null appearance falls back to the no-argument setAppearance inherited from Primitive.
		if(oAppearance==null)
		{
			setAppearance();
		}
		else
		{
			setAppearance(oAppearance);
		}
	}

	/**
	 * Any partId outside LEFT..BOTTOM yields null rather than an exception.
	 */
	public Shape3D getShape(int partId)
	{
		if (partId >= LEFT &&  partId <= BOTTOM)
		{
				return (Shape3D) getChild(partId);
		}
		return null;
	}
	
	/**
	 * All four faces share the one Appearance object passed in.
	 */
	public void setAppearance(Appearance oAppearance)
	{

		( (Shape3D) getChild(LEFT))
			.setAppearance(oAppearance);

		(
			(Shape3D) getChild(RIGHT)).setAppearance(oAppearance);

		(
			(Shape3D) getChild(BACK))
				.setAppearance(oAppearance);

		(
			(Shape3D) getChild(BOTTOM))
				.setAppearance(oAppearance);
	}
	
	/**
	 * Out-of-range ids return null, the same as getShape.
	 */
	public Appearance getAppearance(int partId)
	{
		if (partId <= BOTTOM && partId >= LEFT)
			return getShape(partId).getAppearance();

		return null;
	}
	
	/**
	 * Const var
	 */
	private static final float SQRT_075 = 0.866025403784439f;   
    /**
     * For unit length, the base is an equilateral triangle of side 1 in the plane y = -0.375, and
     * the apex is at y = 0.375.
     */
    private static final float SQRT_01875 = 0.433012701892219f;  
   
   
	////////////////////////////////////////////////////////////////////////
	// Fields
	////////////////////////////////////////////////////////////////////////
    
    // These are the points defining the tetrahedron for the unit length.
    private static final Point3f[] m_aoPoints = 
    {
    	new Point3f(-.5f, -.375f, -SQRT_01875), 
    	new Point3f(.5f, -.375f, -SQRT_01875),
    	new Point3f(0f, -.375f, SQRT_01875), 
    	new Point3f (0f, .375f, 0f) 
    };

    // m_aoPoints, organized as vertices of four (4) faces.
    private static final Point3f[][] m_aaoVertFactors = 
    {
    	{m_aoPoints[2],m_aoPoints[3],m_aoPoints[0]},
    	{m_aoPoints[1],m_aoPoints[3],m_aoPoints[2]},
    	{m_aoPoints[0],m_aoPoints[3],m_aoPoints[1]},
    	{m_aoPoints[1],m_aoPoints[2],m_aoPoints[0]}
    };
    
    // Three (3) texture coordinates, for any face.
    private static final TexCoord2f[] m_aoTexturePoints = 
    {
    	new TexCoord2f(0f,0f), 
     	new TexCoord2f(.5f,SQRT_075),
        new TexCoord2f(1f,0f)
    };
    
    /**
     * Every face maps to the same equilateral texture triangle (0,0), (.5,.866), (1,0), so a
     * texture repeats identically on each face.
     */
    private TexCoord2f[][] m_aaoTextureCoordinates = 
    {
    	{m_aoTexturePoints[0],m_aoTexturePoints[1],m_aoTexturePoints[2] },
    	{m_aoTexturePoints[0],m_aoTexturePoints[1],m_aoTexturePoints[2] },
    	{m_aoTexturePoints[0],m_aoTexturePoints[1],m_aoTexturePoints[2] },
    	{m_aoTexturePoints[0],m_aoTexturePoints[1],m_aoTexturePoints[2] } 
    };
	////////////////////////////////////////////////////////////////////////
    // Create a new tetrahedron with the same parameters and duplicate this node into it.
	////////////////////////////////////////////////////////////////////////
    public Node cloneNode(boolean forceDuplicate)
    {
    	// The geometry is regenerated rather than copied. The given length and flags reproduce the
    	// same faces and capabilities.
    	Tetrahedron oTetrahedron = new Tetrahedron(m_fLength,m_iPrimFlags,getAppearance());
        oTetrahedron.duplicateNode(this,forceDuplicate);
        return oTetrahedron;
    }
    
    public void duplicateNode(Node oOriginalNode,boolean nForceDuplicate)
    {
        super.duplicateNode(oOriginalNode,nForceDuplicate);        
    }
    
    /**
     * This is the length given at construction, which scaled every unit vertex.
     */
    public float getLength() 
    {
        return m_fLength;
    }    
}

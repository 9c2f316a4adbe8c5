/*
 * Models a fixed world object that, when triggered, acts on a list of target entities or sends
 * play to another location. The constructor sets heavy, sturdy defaults and stores position,
 * targets, a target coordinate string and display data. It gives the two handled model names a
 * yellow "&" glyph. effetActivable dispatches on the model string: "levierPorte" flips each target
 * between open-unlocked and closed-locked, while "teleporteurFixe" splits the coordinate string
 * and asks the game panel for a teleport pause. The glyph and tile getters derive what is shown
 * from the broken, visible and on/off state.
 */
package valroNo;

import java.awt.Color;
import java.util.ArrayList;

public class Activable extends Entite{

    private Color colAscii = Color.white;	
    public void setColAscii(Color asc){	colAscii = asc;	}		
    public Color getColAscii(){	return colAscii; }


    /**
     * Raw glyph as set; getCharAscii may replace it at read time, so the stored value and the
     * displayed one can differ.
     */
    private String charAscii = "";	
    public void setCharAscii(String asc){charAscii = asc;}	
    /**
     * Broken yields "*", but the visibility test runs second, so a hidden object returns "" even
     * when broken.
     */
    public String getCharAscii() {
        String c = charAscii;		
        if (this.getCasse()) {c = "*";}		
        if (this.getVisible()==false){c = "";}		
        return c;
    }

     //Constructeur Activable
    public Activable(int cx,
                        int cy,
                        ArrayList targetsList,
                        String coordWorldTarget,
                        boolean actifC,
                        int complexiteC,
                        boolean brok,
                        String modeleC,
                        String name,
                        String nameE,
                        String typeObjetC,
                        boolean visibleC,
                        String tileStrONC,
                        String tileStrOFFC,
                        String sndC) 
    {
        
        // These five values are the same for every activable and do not come from the constructor
        // parameters.
        setClassId(20);	      
        setPoids(1000000);
        setResistanceMat(100);
        setStructureMat(100);
        setNiveau(0);


        setCooX(cx);
        setCooY(cy);
        setEntitesCibleList(targetsList);	
        setCoordMondeCible(coordWorldTarget);

        setActifActivable(actifC);
        setComplexiteActivable(complexiteC);
        setCasse(null,brok);

        setModele(modeleC);	
        setNom(name);
        setNomE(nameE);
        setTypeObjet(typeObjetC);
        setVisible(visibleC);
        // Starts switched on, so getTileStr returns the ON tile until setOnOff changes it.
        setOnOff(true);
        setTileStrON(tileStrONC);
        setTileStrOFF(tileStrOFFC);

        setSonActivation(sndC);
        
        // compareTo(...)==0 is an exact string match; both handled models get the same glyph and
        // colour, and any other model keeps the empty glyph and white colour.
        if (this.getModele().compareTo("levierPorte")==0){
            this.setCharAscii("&");
            this.setColAscii(Color.yellow);	
        }

        if (this.getModele().compareTo("teleporteurFixe")==0){
            this.setCharAscii("&");
            this.setColAscii(Color.yellow);
        }

    }

    public Activable cloneActivable() {

        Activable leClone = new Activable(0,
                                    0,
                                    null,
                                    "",
                                    true,
                                    0,
                                    false,
                                    "",
                                    "",
                                    "",
                                    "",
                                    true,
                                    "",
                                    "",
                                    "");

        leClone.setCooX(this.getCooX());
        leClone.setCooY(this.getCooY());
        leClone.setEntitesCibleList(this.getEntitesCibleList());	
        leClone.setCoordMondeCible(this.getCoordMondeCible());

        leClone.setActifActivable(this.getActifActivable());
        leClone.setComplexiteActivable(this.getComplexiteActivable());
        leClone.setCasse(null,this.getCasse());

        leClone.setModele(this.getModele());	
        leClone.setNom(this.getNom());
        leClone.setNomE(this.getNomE());
        leClone.setTypeObjet(this.getTypeObjet());
        leClone.setVisible(this.getVisible());
        leClone.setOnOff(this.getOnOff());
        leClone.setTileStrON(this.getTileStrON());
        leClone.setTileStrOFF(this.getTileStrOFF());

        leClone.setSonActivation(this.getSonActivation());

        leClone.setColAscii(this.getColAscii());
        // Reads the field rather than getCharAscii, so the "*" or "" substituted for broken or
        // hidden state is not stored into the clone.
        leClone.setCharAscii(this.charAscii);

        return leClone;
    }

    public void effetActivable(Monde monde, Entite activeur){
        // The possession test runs on the activable itself before any effect, then again on each
        // target after that target is toggled.
        CasusBelli.testPossession(monde,this,activeur,false);
        if (this.getModele().compareTo("levierPorte")==0){
            System.out.println("LEVIER PORTE");
            // Needs a non-null target list whose elements are Entite instances, since each one is
            // cast below.
            for (int i = 0; i< this.getEntitesCibleList().size();i++) {
                Entite ent = (Entite)(this.getEntitesCibleList().get(i));                                                
                // A closed target is unlocked and opened, an open one locked and closed; its noise
                // plays before the change in either case.
                if (ent.getOuvert()==false){ 
                    ent.bruit(monde);
                    ent.setUnlocked(true); 
                    ent.setOuvert(true);                     
                }else{
                     ent.bruit(monde);
                     ent.setUnlocked(false); 
                    ent.setOuvert(false);                    
                }
                CasusBelli.testPossession(monde,ent,activeur,false);
            }
        }

        if (this.getModele().compareTo("teleporteurFixe")==0){
            System.out.println("TELEPORTEUR FIXE  "+this.getCoordMondeCible());

            // Splits on the letter T, for example "3T7" gives {"3","7"}; the pieces are handed to
            // the panel without being parsed here.
            String[] tstr = this.getCoordMondeCible().split("T");
            monde.jeuPan.demandePAUSE_TELEPORT_ACTIVABLE(tstr);
        }
    }

    public String getTileStr(){
        if (this.getOnOff()==true)
        {
            return this.getTileStrON();
        }else{
            return this.getTileStrOFF();
        }
    }

    public void bruit(Monde monde){        
            monde.sonDistant(this, 0f, this.getCooX(),this.getCooY(), this.getSonActivation(),"clic","clic");
    }
    
}

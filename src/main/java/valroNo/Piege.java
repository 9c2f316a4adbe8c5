package valroNo;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;

public class Piege extends Entite{

    public String getCharAscii() {
        // A broken trap shows "*" and a hidden one shows nothing, visibility winning.
        String c = super.getCharAscii();
        if (this.getCasse()) {c = "*";}
        if (this.getVisible()==false){c = "";}
        return c;
    }

    // Radius of the blast (mines only), strength of the trap (damage; for a hole, how hard it is
    // not to slip in; for a teleporter, how far it sends), difficulty to disarm or avoid it.
    private int rayonPiege = 0;
    private int puissancePiege = 0;
    private int complexitePiege = 0;

    public int getRayonPiege(){return rayonPiege;}
    public void setRayonPiege(int r){rayonPiege = r;}
    public int getPuissancePiege(){return puissancePiege;}
    public void setPuissancePiege(int p){puissancePiege = p;}
    public int getComplexitePiege(){return complexitePiege;}
    public void setComplexitePiege(int c){complexitePiege = c;}

     //Constructeur Piege
    /**
     * With aleatoire the three numbers given are not used: they are drawn from the world's level
     * (monde.ipp()), the radius for mines only. The monde is not kept.
     */
    public Piege(Monde monde,
                        boolean aleatoire,
                        int rayon,
                        int puissance,
                        boolean actif,
                        int complexite,
                        boolean brok,
                        String modeleC,
                        String name,
                        String nameE,
                        String typeObjetC,
                        boolean visibleC,
                        String tileStrC,
                        String sndC)
    {
        // Class id 90 is what isClassId tests match for a trap.
        setClassId(90);

        if (aleatoire){
            rayon = 0;
            // (int)(random*n)+1 gives 1 to n. With ipp() at 3, the radius is 1 to 3 and strength
            // and complexity are 1 to 60.
            if (modeleC.compareTo("explosivetrap")==0) {rayon = (int)(Math.random()*monde.ipp())+1;}
            puissance = (int)(Math.random()*monde.ipp()*20)+1;
            complexite = (int)(Math.random()*monde.ipp()*20)+1;
        }
        setRayonPiege(rayon);
        setPuissancePiege(puissance);
        setComplexitePiege(complexite);

        setActifPiege(actif);
        setCasse(null,brok);

        setModele(modeleC);
        setNom(name);
        setNomE(nameE);
        setTypeObjet(typeObjetC);
        setVisible(visibleC);
        setTileStr(tileStrC);

        setSonActivation(sndC);

        // Any other model keeps weight and material values at 0 and the empty glyph.
        if (this.getModele().compareTo("explosivetrap")==0){
            setPoids(5);
            setResistanceMat(20);
            setStructureMat(20);
            setNiveau(3);
            this.setCharAscii("^");
            this.setColAscii(Color.red);
        }

        if (this.getModele().compareTo("piketrap")==0){
            setPoids(20);
            setResistanceMat(30);
            setStructureMat(30);
            setNiveau(2);
            this.setCharAscii("^");
            this.setColAscii(Color.lightGray);
        }

        if (this.getModele().compareTo("teleporttrap")==0){
            setPoids(20);
            setResistanceMat(50);
            setStructureMat(50);
            setNiveau(5);
            this.setCharAscii("^");
            this.setColAscii(Color.magenta);
        }

        if (this.getModele().compareTo("trou")==0){
            // A hole cannot be carried, and with no structure kicks and blows leave it alone.
            setPoids(100000000);
            setResistanceMat(0);
            setStructureMat(0);
            setNiveau(1);
            this.setCharAscii("^");
            this.setColAscii(Color.darkGray);
        }

    }

    public Piege clonePiege() {

        // The clone is built with aleatoire false and no world, so the constructor never reads the
        // world. The empty model matches no model block, and every value is copied below.
        Piege leClone = new Piege(null, false, 0, 0, true, 0, false,
                                    "", "", "", "", true, "", "");

        leClone.setCooX(this.getCooX());
        leClone.setCooY(this.getCooY());

        leClone.setRayonPiege(this.getRayonPiege());
        leClone.setPuissancePiege(this.getPuissancePiege());
        leClone.setComplexitePiege(this.getComplexitePiege());
        leClone.setActifPiege(this.getActifPiege());
        leClone.setCasse(null,this.getCasse());

        leClone.setModele(this.getModele());
        leClone.setNom(this.getNom());
        leClone.setNomE(this.getNomE());
        leClone.setTypeObjet(this.getTypeObjet());
        leClone.setVisible(this.getVisible());
        leClone.setTileStr(this.getTileStr());
        leClone.setSonActivation(this.getSonActivation());

        leClone.setPoids(this.getPoids());
        leClone.setResistanceMat(this.getResistanceMat());
        leClone.setStructureMat(this.getStructureMat());
        leClone.setNiveau(this.getNiveau());

        leClone.setColAscii(this.getColAscii());
        // The field is copied directly, because getCharAscii gives "*" or "" for a broken or
        // hidden trap and would copy the glyph shown instead of the stored one.
        leClone.charAscii = this.charAscii;

        return leClone;
    }

    /**
     * The trap goes off on victime, (x,y) being where it acts. A hole always works; any other trap
     * only while active and whole. A trap that goes off shows itself. A mine is spent by its blast.
     */
    public void effetPiege(Entite victime, Monde monde, int x, int y){
        // A hole goes off even when inactive or broken.
        if (this.getModele().compareTo("trou")!=0 && (this.getActifPiege()==false || this.getCasse())) {return;}
        setVisible(true);

        if (this.getModele().compareTo("explosivetrap")==0){
            // Spent first, so nothing in the blast can set it off again.
            setActifPiege(false);
            setCasse(monde,true);
            monde.sonDistant(this, 10f, x, y, this.getSonActivation(), "explosion", "explosion");
            // The explosion is reported only if the player sees the trap or is the victim.
            if (monde.perso.entitesVuesAR.contains(this) || victime==monde.perso){
                monde.message(this.getNom()+" explose !", false, "red");
                monde.message(this.getNomE()+" explodes !", true, "red");
            }
            monde.tourVisuelExplosion = true;
            // The square around (x,y) is trimmed to a disc by inRange. Cells outside the grid are
            // skipped.
            for (int cx = x-getRayonPiege(); cx <= x+getRayonPiege(); cx++){
                for (int cy = y-getRayonPiege(); cy <= y+getRayonPiege(); cy++){
                    if (cx < 0 || cy < 0 || cx >= monde.tailleGrille || cy >= monde.tailleGrille) continue;
                    if (!Bresenham.inRange(new Point(x,y), new Point(cx,cy), getRayonPiege())) continue;
                    monde.exploGrid[cx][cy] = 2;
                    // Damage falls with the distance: puissance 300, roll 7, one cell away gives 75.
                    int distance = monde.calculDistanceDeuxPoints(x, y, cx, cy);
                    int degats = getPuissancePiege()*Resolution.roll()/14/(distance+1);
                    // A copy, as deaths may change the cell.
                    ArrayList ici = new ArrayList(monde.grille[cx][cy]);
                    for (int i = 0; i < ici.size(); i++){
                        Entite ent = (Entite) ici.get(i);
                        if (ent==this) continue;
                        // Class 150 is hurt like a living creature. Dead creatures are left alone.
                        if (ent.isClassId(150) || (ent.isCreatureId() && ent.getMort()==false)){
                            blesser(ent, monde, degats, cx, cy);
                        }else if (!ent.isCreatureId() && !ent.isObstacleId() && !ent.isClassId(10) && !ent.isClassId(11)
                                && !ent.isClassId(12) && !ent.isClassId(110) && ent.getStructureMat()>0){
                            // An object loses only the damage above its resistance. At 0 structure
                            // it breaks, except class 81.
                            int dmg = degats-ent.getResistanceMat();
                            if (dmg>0) ent.setStructureMat(ent.getStructureMat()-dmg);
                            if (ent.getStructureMat()<=0 && !ent.isClassId(81)) ent.setCasse(monde, true);
                        }
                    }
                }
            }
        }

        if (this.getModele().compareTo("piketrap")==0){
            monde.sonDistant(this, 0f, x, y, this.getSonActivation(), "clic", "clic");
            // The armour bonus comes off after the roll, and damage of 0 or less hurts nothing.
            int degats = getPuissancePiege()*Resolution.roll()/14-victime.getbonusDefArmure();
            if (victime.isClassId(150) || (victime.isCreatureId() && victime.getMort()==false)){
                if (degats>0) {blesser(victime, monde, degats, victime.getCooX(), victime.getCooY());}
                else if (victime==monde.perso){
                    monde.message("Des pieux jaillissent mais votre armure vous protege", false, "green");
                    monde.message("Spikes spring up but your armor protects you", true, "green");
                }
            }
        }

        if (this.getModele().compareTo("teleporttrap")==0){
            monde.sonDistant(this, 0f, x, y, this.getSonActivation(), "bruit magique", "magic sound");
            // A free cell within puissance of (x,y), inside the world's border.
            for (int essai = 0; essai < 1000; essai++){
                // (int)(random*(2p+1)) - p gives -p to p: with a strength of 3, the offset is -3
                // to 3. With a strength of 0 only (x,y) can come out, which is refused below, so
                // the victim stays.
                int tx = x+(int)(Math.random()*(2*getPuissancePiege()+1))-getPuissancePiege();
                int ty = y+(int)(Math.random()*(2*getPuissancePiege()+1))-getPuissancePiege();
                // Only cells from 11 to 88 on each axis are taken, and never the trap's own cell.
                if (tx < 11 || ty < 11 || tx > 88 || ty > 88 || (tx==x && ty==y)) continue;
                if (!caseLibre(monde, tx, ty)) continue;
                // The victim is taken from the cell it stands on, which may differ from (x,y).
                monde.grille[victime.getCooX()][victime.getCooY()].remove(victime);
                monde.grille[tx][ty].add(victime);
                victime.setCooX(tx);
                victime.setCooY(ty);
                if (victime==monde.perso){
                    monde.message("Vous etes teleporte !", false, "red");
                    monde.message("You are teleported !", true, "red");
                }
                // If all 1000 tries fail, the victim does not move.
                break;
            }
        }

        if (this.getModele().compareTo("trou")==0){
            monde.sonDistant(this, 0f, x, y, this.getSonActivation(), "chute", "fall");
            if (victime==monde.perso){
                // The player's fall goes through the same SPACE pause as travel.
                monde.jeuPan.demandePAUSE_VOYAGE(false,0,false);
            }else{
                // Like what falls in a hole at the world's turn: it waits on the level below.
                monde.grille[victime.getCooX()][victime.getCooY()].remove(victime);
                victime.setCooX(x);
                victime.setCooY(y);
                monde.entitesTombeesXYZ.add(new CoordXYZ(victime, monde.perso.indexTerrainX, monde.perso.indexTerrainY, monde.perso.indexTerrainZ+1));
                if (monde.perso.entitesVuesAR.contains(victime)){
                    monde.message(victime.getNom()+" tombe dans "+this.getNom(), false, "green");
                    monde.message(victime.getNomE()+" falls in "+this.getNomE(), true, "green");
                }
            }
        }
    }

    /** Hit points lost; a creature killed bleeds and dies here, the player at the world's turn. */
    private void blesser(Entite ent, Monde monde, int degats, int cx, int cy){
        // Hit points can fall below zero.
        ent.setCurrentHitPts(ent.getCurrentHitPts()-degats);
        if (ent==monde.perso){
            monde.message(this.getNom()+" vous blesse (dmg: "+degats+")", false, "red");
            monde.message(this.getNomE()+" hurts you (dmg: "+degats+")", true, "red");
        }else if (monde.perso.entitesVuesAR.contains(ent)){
            monde.message(this.getNom()+" blesse "+ent.getNom()+" (dmg: "+degats+")", false, "red");
            monde.message(this.getNomE()+" hurts "+ent.getNomE()+" (dmg: "+degats+")", true, "red");
        }
        // Only creatures die here. Class 150 loses hit points but is not killed by this method.
        if (ent.isCreatureId() && ent.getCurrentHitPts()<1){
            ent.setMort(monde, true, cx, cy);
            ent.duSangSurLesMurs(monde);
            if (monde.perso.entitesVuesAR.contains(ent)){
                monde.message(ent.getNom()+" EST MORT", false, "red");
                monde.message(ent.getNomE()+" IS DEAD", true, "red");
            }
        }
    }

    /** Nothing there blocks or kills: no standing obstacle, void, water, door or living being. */
    private boolean caseLibre(Monde monde, int cx, int cy){
        for (int i = 0; i < monde.grille[cx][cy].size(); i++){
            Entite ent = (Entite) monde.grille[cx][cy].get(i);
            // A broken obstacle does not block the cell.
            if (ent.isObstacleId() && !ent.getCasse()) return false;
            if (ent.isClassId(11) || ent.isClassId(110) || ent.isClassId(140) || ent.isClassId(150)) return false;
            if (ent.isCreatureId() && ent.getMort()==false) return false;
        }
        return true;
    }

}
